// Stand-in for Minecraft's class_4003 (SpriteBillboardParticle): a particle drawn as one sprite at a scale.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    /**
     * A fixed 0.1 here, whereas Minecraft's billboard particle starts from a randomised scale.
     */
    protected float field_17867 = 0.1f;
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z, double velX, double velY, double velZ) {
        super(world, x, y, z, velX, velY, velZ);
    }

    public void method_18141(class_1058 sprite) { field_17886 = sprite; }

    public void method_18140(class_4002 spriteProvider) { method_18141(spriteProvider.method_18139(field_3840)); }

    @Override
    public String toString() {
        return "sprite " + field_17886 + String.format(", size %.2f, ", field_17867) + super.toString();
    }
}
