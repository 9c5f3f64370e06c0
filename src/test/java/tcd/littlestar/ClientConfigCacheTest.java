/*
 * Checks the values ClientConfigCache derives from the written config: RGB floats from packed
 * colours, the palette for each colour mode, and fallbacks for an empty custom list, a null
 * texture and a zero count. Each configure call rewrites the file and refreshes the cache, so
 * every assertion sees only its own JSON.
 */
package tcd.littlestar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static tcd.littlestar.Game.configure;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClientConfigCacheTest {
    @Test
    void coloursFollowTheColourMode() throws IOException {
        // 16711680 is 0xFF0000, which gives red 1, green 0, blue 0.
        assertArrayEquals(new float[]{1, 0, 0}, configure("{\"visuals\": {\"colorMode\": \"SINGLE\", \"singleColor\": 16711680}}").singleColorRGB);
        assertEquals(3, configure("{\"visuals\": {\"colorMode\": \"PRESET_GOLD\"}}").paletteColors.size());
        assertEquals(4, configure("{\"visuals\": {\"colorMode\": \"PRESET_COSMIC\"}}").paletteColors.size());
        List<float[]> custom = configure("{\"visuals\": {\"colorMode\": \"CUSTOM_LIST\", \"customPalette\": {\"colors\": [255, 65280]}}}").paletteColors;
        assertArrayEquals(new float[]{0, 0, 1}, custom.get(0));
        assertArrayEquals(new float[]{0, 1, 0}, custom.get(1));
        // An empty custom list falls back to a single white entry.
        List<float[]> empty = configure("{\"visuals\": {\"colorMode\": \"CUSTOM_LIST\", \"customPalette\": {\"colors\": []}}}").paletteColors;
        assertEquals(1, empty.size());
        assertArrayEquals(new float[]{1, 1, 1}, empty.get(0));
    }

    @Test
    void missingTextureAndZeroCountFallBack() throws IOException {
        ClientConfigCache cache = configure("{\"general\": {\"particlesPerSpawn\": 0}, \"visuals\": {\"texture\": null}}");
        assertEquals(1, cache.count);
        assertEquals(SkyConfig.ParticleTexture.STAR.index, cache.textureIndex);
    }
}
