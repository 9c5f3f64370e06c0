// Stand-in for Minecraft's class_703 (Particle): position, velocity, age, colour; ticking ages and moves it.
package net.minecraft;

public abstract class class_703 {
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected int field_3866, field_3847;
    protected boolean field_3845, field_3862;
    protected float field_3844;
    protected float field_3861 = 1.0f, field_3842 = 1.0f, field_3859 = 1.0f, field_3841 = 1.0f;
    protected float field_3839, field_3857;
    protected final class_5819 field_3840 = new class_5819();
    private boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double velX, double velY, double velZ) {
        field_3874 = x; field_3854 = y; field_3871 = z;
        field_3852 = velX; field_3869 = velY; field_3850 = velZ;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) { method_3085(); return; }
        // Unlike the game's particle tick, no previous position is kept, no collision is checked,
        // and velocity is not reduced by friction.
        field_3869 -= 0.04 * field_3844;
        field_3874 += field_3852; field_3854 += field_3869; field_3871 += field_3850;
    }

    public void method_3085() { dead = true; }

    public boolean method_3086() { return !dead; }

    public abstract class_3999 method_18122();

    public int method_3068(float tint) { return 0; }

    @Override
    public String toString() {
        return String.format("age %d/%d, colour (%.2f, %.2f, %.2f), alpha %.2f", field_3866, field_3847, field_3861, field_3842, field_3859, field_3841);
    }
}
