// Stand-in for Minecraft's class_3999 (ParticleTextureSheet): begins a buffer for its particles, then draws it.
package net.minecraft;

public interface class_3999 {
    void method_18130(class_287 builder, class_1060 textureManager);

    void method_18131(class_289 tessellator);
}
