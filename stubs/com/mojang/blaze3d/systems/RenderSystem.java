// Stand-in for Minecraft's RenderSystem. There is no GL: it keeps the shader texture and reports one not on the classpath.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    private static final Set<class_2960> MISSING = new HashSet<>();
    private static class_2960 shaderTexture;

    /**
     * The slot is ignored and only the last id is kept; in the game a texture is set per slot.
     */
    public static void setShaderTexture(int slot, class_2960 id) {
        shaderTexture = id;
        // atlases are stitched at run time; other textures are files
        if (!id.path().startsWith("textures/atlas/") && RenderSystem.class.getResource("/assets/" + id.namespace() + "/" + id.path()) == null && MISSING.add(id)) {
            System.err.println("Missing texture: " + id);
        }
    }

    public static class_2960 getShaderTexture(int slot) { return shaderTexture; }

    /**
     * These do nothing here; in the game they change GL render state.
     */
    public static void setShader(Supplier<class_5944> shader) {}
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void blendFunc(GlStateManager.class_4535 source, GlStateManager.class_4534 destination) {}
    public static void depthMask(boolean mask) {}
    public static void enableCull() {}
    public static void disableCull() {}
    public static void enableDepthTest() {}
    public static void enablePolygonOffset() {}
    public static void disablePolygonOffset() {}
    public static void polygonOffset(float factor, float units) {}
    public static void lineWidth(float width) {}
}
