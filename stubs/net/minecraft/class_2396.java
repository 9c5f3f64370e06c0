// Stand-in for Minecraft's class_2396 (ParticleType).
package net.minecraft;

public class class_2396<T> {
}
