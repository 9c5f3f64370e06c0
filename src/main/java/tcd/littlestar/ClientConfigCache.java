/*
 * Copies the current SkyConfig from LittleStar.CONFIG_HOLDER into one lazily created shared
 * instance of flat, ready-to-use values, so callers read plain fields instead of the nested
 * config. refresh() overwrites that same instance in place, so a reference from get() sees new
 * values after each refresh. Colors are turned from packed 0xRRGGBB ints into float triplets in
 * 0..1.
 */
package tcd.littlestar;

import java.util.ArrayList;
import java.util.List;

public class ClientConfigCache {
    private static ClientConfigCache INSTANCE;

    public int count;
    public float radius;
    public float speedMin, speedMax;
    public int lifeMin, lifeMax;
    public float sizeMin, sizeMax;
    public SkyConfig.RenderStyle renderStyle;
    public int textureIndex;
    public SkyConfig.ColorMode colorMode;

    public float[] singleColorRGB;

    public List<float[]> paletteColors;

    public static ClientConfigCache get() {
        // Refreshes only on first use; later config edits reach the cache only through an explicit
        // refresh().
        if (INSTANCE == null) refresh();
        return INSTANCE;
    }

    public static void refresh() {
        if (INSTANCE == null) INSTANCE = new ClientConfigCache();
        SkyConfig cfg = LittleStar.CONFIG_HOLDER.get();

        // Clamps to at least one, e.g. particlesPerSpawn of 0 or -3 becomes 1.
        INSTANCE.count = Math.max(1, cfg.general.particlesPerSpawn);
        INSTANCE.radius = cfg.general.spawnRadius;

        INSTANCE.speedMin = cfg.physics.minSpeed;
        INSTANCE.speedMax = cfg.physics.maxSpeed;
        INSTANCE.lifeMin = cfg.physics.minLife;
        INSTANCE.lifeMax = cfg.physics.maxLife;
        INSTANCE.sizeMin = cfg.physics.minSize;
        INSTANCE.sizeMax = cfg.physics.maxSize;

        INSTANCE.renderStyle = cfg.visuals.renderStyle;
        // A null texture is written back into the config as STAR, so config and cache both fall
        // back to index 0.
        if (cfg.visuals.texture == null) cfg.visuals.texture = SkyConfig.ParticleTexture.STAR;
        INSTANCE.textureIndex = cfg.visuals.texture.index;

        INSTANCE.colorMode = cfg.visuals.colorMode;

        INSTANCE.singleColorRGB = intToRgb(cfg.visuals.singleColor);

        // A new list is assigned on each refresh, so a list fetched earlier keeps the old colors.
        INSTANCE.paletteColors = new ArrayList<>();

        // Only CUSTOM_LIST and the two presets fill the palette; SINGLE and both rainbow modes
        // leave it empty here.
        if (INSTANCE.colorMode == SkyConfig.ColorMode.CUSTOM_LIST) {
            for (int c : cfg.visuals.customPalette.colors) {
                INSTANCE.paletteColors.add(intToRgb(c));
            }
        }
        else if (INSTANCE.colorMode == SkyConfig.ColorMode.PRESET_GOLD) {
            INSTANCE.paletteColors.add(intToRgb(0xFFD700));
            INSTANCE.paletteColors.add(intToRgb(0xFFFFA0));
            INSTANCE.paletteColors.add(intToRgb(0xDAA520));
        }
        else if (INSTANCE.colorMode == SkyConfig.ColorMode.PRESET_COSMIC) {
            INSTANCE.paletteColors.add(intToRgb(0x8A2BE2));
            INSTANCE.paletteColors.add(intToRgb(0x4B0082));
            INSTANCE.paletteColors.add(intToRgb(0x00FFFF));
            INSTANCE.paletteColors.add(intToRgb(0xFF1493));
        }

        // Guarantees at least one entry, white, e.g. for an empty custom list or SINGLE mode.
        if (INSTANCE.paletteColors.isEmpty()) {
            INSTANCE.paletteColors.add(new float[]{1.0f, 1.0f, 1.0f});
        }
    }

    /**
     * Bits above the low 24 are masked off; 0xFFD700 gives r = 255/255 = 1.0, g = 215/255 ≈ 0.843,
     * b = 0.
     */
    private static float[] intToRgb(int color) {
        float r = ((color >> 16) & 0xFF) / 255.0f;
        float g = ((color >> 8) & 0xFF) / 255.0f;
        float b = (color & 0xFF) / 255.0f;
        return new float[]{r, g, b};
    }
}
