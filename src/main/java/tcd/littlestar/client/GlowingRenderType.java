/*
 * Holds one shared render-state object: its setup step enables depth writes, binds texture 0,
 * picks additive blending and a shader, then starts the builder; its finish step flushes the
 * tessellator, so vertices go between the two.
 */
package tcd.littlestar.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1059;
import net.minecraft.class_1060;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3999;
import net.minecraft.class_757;

public class GlowingRenderType {
    public static final class_3999 INSTANCE = new class_3999() {
        @Override
        public void method_18130(class_287 builder, class_1060 textureManager) {
            RenderSystem.depthMask(true);
            RenderSystem.setShaderTexture(0, class_1059.field_17898);
            RenderSystem.enableBlend();
            // Alpha-scaled source colour is added to what is already drawn, so overlapping quads
            // brighten into a glow instead of covering each other.
            RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
            RenderSystem.setShader(class_757::method_34546);
            builder.method_1328(class_293.class_5596.field_27382, class_290.field_1584);
        }

        @Override
        public void method_18131(class_289 tessellator) {
            tessellator.method_1350();
        }

        @Override
        public String toString() {
            // Label shown when the object is printed.
            return "littlestar:glowing_copy";
        }
    };
}
