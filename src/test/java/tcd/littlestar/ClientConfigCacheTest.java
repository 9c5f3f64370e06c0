package tcd.littlestar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClientConfigCacheTest {
    static final Path CONFIG = Path.of("config", "littlestar.json");

    static {
        new LittleStar().onInitialize();
    }

    // Writes the config file, loads it as the game does at start, and refreshes the cache from it
    static ClientConfigCache configure(String json) throws IOException {
        Files.writeString(CONFIG, json);
        LittleStar.CONFIG_HOLDER.load();
        ClientConfigCache.refresh();
        return ClientConfigCache.get();
    }

    @Test
    void coloursFollowTheColourMode() throws IOException {
        assertArrayEquals(new float[]{1, 0, 0}, configure("{\"visuals\": {\"colorMode\": \"SINGLE\", \"singleColor\": 16711680}}").singleColorRGB);
        assertEquals(3, configure("{\"visuals\": {\"colorMode\": \"PRESET_GOLD\"}}").paletteColors.size());
        assertEquals(4, configure("{\"visuals\": {\"colorMode\": \"PRESET_COSMIC\"}}").paletteColors.size());
        List<float[]> custom = configure("{\"visuals\": {\"colorMode\": \"CUSTOM_LIST\", \"customPalette\": {\"colors\": [255, 65280]}}}").paletteColors;
        assertArrayEquals(new float[]{0, 0, 1}, custom.get(0));
        assertArrayEquals(new float[]{0, 1, 0}, custom.get(1));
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

    @Test
    void savingRewritesTheFileAndRefreshesTheCache() throws IOException {
        configure("{\"general\": {\"particlesPerSpawn\": 2}}");
        LittleStar.CONFIG_HOLDER.get().general.particlesPerSpawn = 9;
        LittleStar.CONFIG_HOLDER.save();
        assertEquals(9, ClientConfigCache.get().count);
        assertTrue(Files.readString(CONFIG).contains("\"particlesPerSpawn\": 9"));
    }
}
