// Stand-in for Minecraft's class_1059 (SpriteAtlasTexture): the particle atlas id.
package net.minecraft;

public class class_1059 {
    public static final class_2960 field_17898 = new class_2960("minecraft", "textures/atlas/particles.png");
}
