// Stand-in for Minecraft's class_289 (Tessellator). There is no GL: each draw is kept in DRAWN.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_289 {
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, Vector3f normal) {}
    public record Draw(class_293.class_5596 mode, class_2960 texture, List<Vertex> vertices) {}

    public static final List<Draw> DRAWN = new ArrayList<>();
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();

    public static class_289 method_1348() { return INSTANCE; }

    public class_287 method_1349() { return buffer; }

    /**
     * Records the ended buffer with the bound texture instead of drawing it; Minecraft's
     * tessellator renders it.
     */
    public void method_1350() { DRAWN.add(new Draw(buffer.mode, RenderSystem.getShaderTexture(0), buffer.end())); }
}
