// Stand-in for Minecraft's class_3532 (MathHelper).
package net.minecraft;

public class class_3532 {
    /**
     * Exact Math.sin, unlike the game's table lookup.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static float method_15362(float value) { return (float) Math.cos(value); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
}
