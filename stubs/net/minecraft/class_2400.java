// Stand-in for Minecraft's class_2400 (DefaultParticleType): a particle type with no parameters.
package net.minecraft;

public class class_2400 extends class_2396<class_2400> {
}
