// Stand-in for Minecraft's class_1060 (TextureManager).
package net.minecraft;

public class class_1060 {
}
