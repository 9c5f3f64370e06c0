// Stand-in for Minecraft's class_310 (MinecraftClient): the player and world, null until a world is joined.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_638 field_1687;
}
