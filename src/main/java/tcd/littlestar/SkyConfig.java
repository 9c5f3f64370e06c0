/*
 * Defines the settings model that AutoConfig stores under the name "littlestar", with defaults set
 * by the field initializers. Each of the three nested objects becomes its own GUI category. The
 * annotations choose tooltips, enum cycle buttons, color pickers and a collapsible palette
 * section. ClientConfigCache reads these values, clamps particlesPerSpawn to at least one, and
 * turns the enums into texture indices and palette colors.
 */
package tcd.littlestar;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "littlestar")
public class SkyConfig implements ConfigData {

    // --- Categories ---

    @ConfigEntry.Category("general")
    @ConfigEntry.Gui.TransitiveObject
    public GeneralSettings general = new GeneralSettings();

    @ConfigEntry.Category("visuals")
    @ConfigEntry.Gui.TransitiveObject
    public VisualSettings visuals = new VisualSettings();

    @ConfigEntry.Category("physics")
    @ConfigEntry.Gui.TransitiveObject
    public PhysicsSettings physics = new PhysicsSettings();

    // --- General ---
    public static class GeneralSettings {
        @ConfigEntry.Gui.Tooltip
        public int particlesPerSpawn = 6;
        @ConfigEntry.Gui.Tooltip
        public float spawnRadius = 24.0f;
    }

    // --- Physics ---
    public static class PhysicsSettings {

        /**
         * Each min/max pair is copied unchanged into the matching ClientConfigCache fields.
         */
        public float minSpeed = 0.15f;
        public float maxSpeed = 0.30f;

        public int minLife = 30;
        public int maxLife = 80;

        public float minSize = 0.2f;
        public float maxSize = 0.4f;
    }
    public static class VisualSettings {
        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public RenderStyle renderStyle = RenderStyle.TEXTURED;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public ParticleTexture texture = ParticleTexture.STAR;

        @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
        public ColorMode colorMode = ColorMode.SINGLE;

        @ConfigEntry.ColorPicker
        public int singleColor = 0xFFD700;

        @ConfigEntry.Gui.CollapsibleObject
        public CustomPalette customPalette = new CustomPalette();
    }
    public static class CustomPalette {
        @ConfigEntry.ColorPicker
        public List<Integer> colors = new ArrayList<>(List.of(0xFF0000, 0x00FF00, 0x0000FF));
    }

    public enum RenderStyle { TEXTURED, WIREFRAME }

    public enum ParticleTexture {

        // STANDARD (0-7)
        STAR(0), HEART(1), DOLLAR(2), SNOW(3), STAR_ALT(4), HEART_ALT(5), SNOW_ALT(6), STAR_ALT2(7);

        /**
         * An explicit index rather than ordinal() keeps each constant's number fixed even if
         * constants are reordered.
         */
        public final int index;
        ParticleTexture(int index) { this.index = index; }

    }

    /**
     * In ClientConfigCache only CUSTOM_LIST, PRESET_GOLD and PRESET_COSMIC fill the palette; the
     * other modes get the single white fallback entry.
     */
    public enum ColorMode {
        SINGLE,
        PRESET_GOLD,
        PRESET_COSMIC,
        RAINBOW_STATIC,
        RAINBOW_ANIMATED,
        CUSTOM_LIST
    }
}
