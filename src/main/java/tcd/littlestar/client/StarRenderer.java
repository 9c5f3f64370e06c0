/*
 * Keeps a client-side list of short-lived moving particles and draws them each frame, either as
 * camera-facing textured quads or as spinning wireframe cubes. add creates a particle from the
 * current client config, onTick advances every particle and drops expired ones, and render picks a
 * drawing style from the config. The static stars list is the state shared by all three. Rendering
 * interpolates each particle between its previous and current tick positions, so onTick must
 * update prevPos before pos for motion to look smooth.
 */
package tcd.littlestar.client;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import tcd.littlestar.ClientConfigCache;
import tcd.littlestar.SkyConfig;

public class StarRenderer {
    private static final List<CustomStar> stars = new ArrayList<>();
    private static final Random random = new Random();

    public static void add(class_243 pos, class_243 vel) {
        String[] textures = {"star", "heart", "dollar", "snow", "star2", "heart2", "snow2", "star_test"};
        // The config index wraps modulo the eight names, so textureIndex 9 gives 9 % 8 = 1 and
        // selects "heart".
        int idx = ClientConfigCache.get().textureIndex % textures.length;
        class_2960 tex = new class_2960("littlestar", "textures/particle/" + textures[idx] + ".png");
        stars.add(new CustomStar(pos, vel, tex));
    }

    public static void onTick() {
        // Each star advances one step, and it is removed in the same pass on the tick its age
        // reaches maxAge.
        stars.removeIf(CustomStar::tick);
    }

    public static void render(WorldRenderContext context) {
        // With no stars, no render state is changed and no buffer is begun.
        if (stars.isEmpty()) return;

        class_4587 stack = context.matrixStack();
        class_4184 camera = context.camera();
        float partialTick = context.tickDelta();
        ClientConfigCache cfg = ClientConfigCache.get();

        if (cfg.renderStyle == SkyConfig.RenderStyle.WIREFRAME) {
            renderWireframe(stack, camera, partialTick);
        } else {
            renderTextured(stack, camera, partialTick);
        }
    }

    private static void renderTextured(class_4587 stack, class_4184 camera, float partialTick) {
        class_243 camPos = camera.method_19326();
        stack.method_22903();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Depth writes are off while the translucent quads draw, so nearer stars do not hide the
        // see-through edges of stars behind them; the mask is restored at the end.
        RenderSystem.depthMask(false);
        // Culling is off so a quad shows whichever way it winds after rotation.
        RenderSystem.disableCull();
        RenderSystem.setShader(class_757::method_34543);

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();

        // Each star binds its own texture, so the buffer is begun and drawn once per star instead
        // of batching all quads.
        for (CustomStar star : stars) {
            RenderSystem.setShaderTexture(0, star.texture);
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            buffer.method_1328(class_293.class_5596.field_27382, class_290.field_1575);

            // Position is interpolated by partialTick between prevPos and pos, then made
            // camera-relative because the matrix stack is camera-origin.
            double x = class_3532.method_16436(partialTick, star.prevPos.field_1352, star.pos.field_1352) - camPos.field_1352;
            double y = class_3532.method_16436(partialTick, star.prevPos.field_1351, star.pos.field_1351) - camPos.field_1351;
            double z = class_3532.method_16436(partialTick, star.prevPos.field_1350, star.pos.field_1350) - camPos.field_1350;

            stack.method_22903();
            stack.method_22904(x, y, z);
            // The quad is turned by the camera's two angles so it always faces the viewer.
            stack.method_22907(class_7833.field_40716.rotationDegrees(-camera.method_19330()));
            stack.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));

            Matrix4f mat = stack.method_23760().method_23761();
            float size = star.scale;
            // Alpha from 0 to 1 becomes a byte, so 0.5 gives 127.
            int alpha = (int) (star.alpha * 255);

            // The corners span two times scale on each side, and v is flipped so the texture's top
            // lands at the quad's top.
            buffer.method_22918(mat, -size, -size, 0).method_22913(0, 1).method_1336(star.r, star.g, star.b, alpha).method_1344();
            buffer.method_22918(mat, size, -size, 0).method_22913(1, 1).method_1336(star.r, star.g, star.b, alpha).method_1344();
            buffer.method_22918(mat, size, size, 0).method_22913(1, 0).method_1336(star.r, star.g, star.b, alpha).method_1344();
            buffer.method_22918(mat, -size, size, 0).method_22913(0, 0).method_1336(star.r, star.g, star.b, alpha).method_1344();

            tessellator.method_1350();
            stack.method_22909();
        }

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
        stack.method_22909();
    }

    private static void renderWireframe(class_4587 stack, class_4184 camera, float partialTick) {
        class_243 camPos = camera.method_19326();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        RenderSystem.depthMask(true);
        RenderSystem.enablePolygonOffset();
        RenderSystem.polygonOffset(-3.0f, -3.0f);
        RenderSystem.setShader(class_757::method_34535);
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.lineWidth(2.5f);

        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_1349();
        // One buffer collects the lines of every cube and is drawn once after the loop, since no
        // per-star texture is bound.
        buffer.method_1328(class_293.class_5596.field_27377, class_290.field_29337);

        for (CustomStar star : stars) {
            double x = class_3532.method_16436(partialTick, star.prevPos.field_1352, star.pos.field_1352) - camPos.field_1352;
            double y = class_3532.method_16436(partialTick, star.prevPos.field_1351, star.pos.field_1351) - camPos.field_1351;
            double z = class_3532.method_16436(partialTick, star.prevPos.field_1350, star.pos.field_1350) - camPos.field_1350;

            stack.method_22903();
            stack.method_22904(x, y, z);
            // Adding the star's hash offsets each cube's spin phase so they do not rotate in step.
            long time = System.currentTimeMillis() + star.hashCode();
            // The X angle takes a full turn every 3 seconds and the Y angle every 5; a remainder
            // of 1500 ms gives 1500 / 3000 * 360 = 180 degrees.
            float angleX = (time % 3000L) / 3000.0f * 360.0f;
            float angleY = (time % 5000L) / 5000.0f * 360.0f;

            stack.method_22907(class_7833.field_40714.rotationDegrees(angleX));
            stack.method_22907(class_7833.field_40716.rotationDegrees(angleY));

            Matrix4f mat = stack.method_23760().method_23761();
            // Cube half-width is 0.3 of the star's scale, so a scale of 1 gives a 0.6-wide cube.
            float s = star.scale * 0.3f;
            int r = star.r, g = star.g, b = star.b, a = 255;

            Vector3f[] verts = {
                new Vector3f(-s, -s, -s), new Vector3f(s, -s, -s), new Vector3f(s, s, -s), new Vector3f(-s, s, -s),
                new Vector3f(-s, -s, s), new Vector3f(s, -s, s), new Vector3f(s, s, s), new Vector3f(-s, s, s)
            };

            // The first two rows join the back face corners 0 to 3 and the front face corners 4 to
            // 7; the third row joins each back corner to the front corner in front of it.
            line(buffer, mat, verts[0], verts[1], r, g, b, a); line(buffer, mat, verts[1], verts[2], r, g, b, a);
            line(buffer, mat, verts[2], verts[3], r, g, b, a); line(buffer, mat, verts[3], verts[0], r, g, b, a);
            line(buffer, mat, verts[4], verts[5], r, g, b, a); line(buffer, mat, verts[5], verts[6], r, g, b, a);
            line(buffer, mat, verts[6], verts[7], r, g, b, a); line(buffer, mat, verts[7], verts[4], r, g, b, a);
            line(buffer, mat, verts[0], verts[4], r, g, b, a); line(buffer, mat, verts[1], verts[5], r, g, b, a);
            line(buffer, mat, verts[2], verts[6], r, g, b, a); line(buffer, mat, verts[3], verts[7], r, g, b, a);
            Vector3f center = new Vector3f(0, 0, 0);
            // Adds a spoke from each of the eight corners to the cube's centre.
            for (Vector3f v : verts) line(buffer, mat, v, center, r, g, b, a);

            stack.method_22909();
        }
        tessellator.method_1350();
        RenderSystem.disablePolygonOffset();
        RenderSystem.lineWidth(1.0f);
        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
    }

    /**
     * Emits the two end vertices of one segment, each with position, color and a fixed upward
     * normal.
     */
    private static void line(class_287 buffer, Matrix4f m, Vector3f v1, Vector3f v2, int r, int g, int blue, int a) {
        buffer.method_22918(m, v1.x(), v1.y(), v1.z()).method_1336(r, g, blue, a).method_22914(0, 1, 0).method_1344();
        buffer.method_22918(m, v2.x(), v2.y(), v2.z()).method_1336(r, g, blue, a).method_22914(0, 1, 0).method_1344();
    }

    static class CustomStar {
        class_243 pos, prevPos, vel;
        class_2960 texture;
        float scale, alpha;
        int age, maxAge, r, g, b;

        public CustomStar(class_243 pos, class_243 vel, class_2960 texture) {
            // prevPos starts equal to pos, so the first frame draws the star where it spawned.
            this.pos = pos; this.prevPos = pos; this.vel = vel;
            this.texture = texture;
            ClientConfigCache cfg = ClientConfigCache.get();
            // Scale is uniform in the range from sizeMin to sizeMax.
            this.scale = cfg.sizeMin + random.nextFloat() * (cfg.sizeMax - cfg.sizeMin);
            // Lifetime is uniform and inclusive from lifeMin to lifeMax; nextInt throws if lifeMax
            // is less than lifeMin.
            this.maxAge = cfg.lifeMin + random.nextInt(cfg.lifeMax - cfg.lifeMin + 1);
            // Alpha starts at 0 and is first set by tick.
            this.alpha = 0.0f;

            float[] c = {1.0f, 1.0f, 1.0f};
            if (cfg.colorMode == SkyConfig.ColorMode.SINGLE) {
                c = cfg.singleColorRGB;
            } else if (cfg.colorMode != SkyConfig.ColorMode.RAINBOW_ANIMATED && cfg.colorMode != SkyConfig.ColorMode.RAINBOW_STATIC) {
                // Palette modes pick a random entry and stay white if the palette is empty;
                // RAINBOW_ANIMATED also starts white until its first tick recolors it.
                if (!cfg.paletteColors.isEmpty()) c = cfg.paletteColors.get(random.nextInt(cfg.paletteColors.size()));
            }
            if (cfg.colorMode == SkyConfig.ColorMode.RAINBOW_STATIC) {
                int rgb = Color.HSBtoRGB(random.nextFloat(), 0.8f, 1.0f);
                c = new float[]{((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f};
            }
            // The chosen color components from 0 to 1 are stored as 0 to 255 integers.
            this.r = (int)(c[0]*255); this.g = (int)(c[1]*255); this.b = (int)(c[2]*255);
        }

        boolean tick() {
            // The current position is saved before it moves so render can interpolate between the
            // two positions.
            prevPos = pos; age++;
            // Speed decays by 2% per tick, falling to about 82% after 10 ticks.
            pos = pos.method_1019(vel); vel = vel.method_1021(0.98);
            float lifeRatio = (float)age / maxAge;
            // Fades in over the first 10% of life and out over the last 30%; with maxAge 40, age 2
            // gives ratio 0.05 and alpha 0.5, and age 34 gives ratio 0.85 and alpha 1 - 0.15 / 0.3
            // = 0.5.
            if (lifeRatio < 0.1f) alpha = lifeRatio * 10f;
            else if (lifeRatio > 0.7f) alpha = 1.0f - ((lifeRatio - 0.7f) / 0.3f);
            else alpha = 1.0f;

            if (ClientConfigCache.get().colorMode == SkyConfig.ColorMode.RAINBOW_ANIMATED) {
                // Hue moves 5 degrees per tick plus 10 per unit of coordinate sum; age 10 at
                // coordinates summing to 3 gives 50 + 30 = 80 degrees.
                float hue = (age * 5 + (float)(pos.field_1352 + pos.field_1351 + pos.field_1350) * 10f) % 360f;
                int rgb = Color.HSBtoRGB(hue / 360f, 0.8f, 1.0f);
                r = (rgb >> 16) & 0xFF; g = (rgb >> 8) & 0xFF; b = rgb & 0xFF;
            }
            // Returning true tells onTick to remove this star.
            return age >= maxAge;
        }
    }
}
