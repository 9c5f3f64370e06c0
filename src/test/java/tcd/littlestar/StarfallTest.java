/*
 * Drives the mod end to end through Example: F7 presses, end-of-tick events, and frames whose
 * recorded tessellator draws show the drawn stars. State is static and shared across tests, so
 * most tests start with Game.configure for a known config and Game.starfallOff to turn starfall
 * off with no stars left. A press acts only on the following tick, which is why each pressF7 is
 * followed by tick. Positions are checked through the mean of each draw's vertices.
 */
package tcd.littlestar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tcd.littlestar.example.Example.CLIENT;
import static tcd.littlestar.example.Example.frame;
import static tcd.littlestar.example.Example.pressF7;
import static tcd.littlestar.example.Example.tick;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigScreen;
import net.minecraft.class_289;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import tcd.littlestar.example.Example;

class StarfallTest {
    @Test
    void loadingBindsF7AndWritesTheDefaultConfig() {
        // Game deleted the file before loading, so this text is what the mod wrote as its
        // defaults.
        assertTrue(Game.WRITTEN_AT_LOAD.contains("\"particlesPerSpawn\": 6"));
        // This press is taken here by method_1436 directly, so no tick sees it and the toggle
        // stays as it was.
        class_304.onKeyPressed(GLFW.GLFW_KEY_F7);
        assertTrue(LittleStarClient.TOGGLE_KEY.method_1436());
    }

    @Test
    void f7TogglesStarfallEvenWithNoWorldJoined() throws Exception {
        Game.configure("{}");
        Game.starfallOff();
        pressF7();
        tick();
        assertEquals("✨ Starfall ON", CLIENT.field_1724.lastMessage.getString());
        pressF7();
        tick();
        assertEquals("🌑 Starfall OFF", CLIENT.field_1724.lastMessage.getString());
        Game.starfallOff();

        // With no player or world, the tick still takes this press: starfall was off, and the
        // press after rejoining reports OFF, so this press turned it on.
        CLIENT.field_1724 = null;
        CLIENT.field_1687 = null;
        pressF7();
        tick();
        Example.joinWorld();
        assertTrue(frame().isEmpty());
        pressF7();
        tick();
        assertEquals("🌑 Starfall OFF", CLIENT.field_1724.lastMessage.getString());
    }

    @Test
    void oneTickSpawnsParticlesPerSpawnStarsWithinTheRadius() throws Exception {
        // Speed 0 keeps each star where it spawned, so each draw's centre must lie within length
        // 3, allowing 0.0001.
        Game.configure("{\"general\": {\"particlesPerSpawn\": 5, \"spawnRadius\": 3.0}, \"physics\": {\"minSpeed\": 0, \"maxSpeed\": 0}}");
        Game.starfallOff();
        pressF7();
        tick();
        List<class_289.Draw> draws = frame();
        assertEquals(5, draws.size());
        for (class_289.Draw draw : draws) assertTrue(centre(draw).length() <= 3.0001f);
    }

    @Test
    void starsMoveFadeInAndOutAndExpire() throws Exception {
        Game.configure("{\"general\": {\"particlesPerSpawn\": 1}, \"physics\": {\"minSpeed\": 0.5, \"maxSpeed\": 0.5, \"minLife\": 20, \"maxLife\": 20}}");
        Game.starfallOff();
        pressF7();
        tick();
        // Turns starfall off again, so the loop follows just the star spawned by the first tick.
        pressF7();
        List<Vector3f> centres = new ArrayList<>();
        List<Integer> alphas = new ArrayList<>();
        for (int age = 1; age < 20; age++) {
            class_289.Draw draw = frame().get(0);
            centres.add(centre(draw));
            alphas.add(draw.vertices().get(0).a());
            tick();
        }
        assertTrue(frame().isEmpty());
        // One tick moves the star 0.5 × 0.98 = 0.49.
        assertEquals(0.5f * 0.98f, centres.get(1).distance(centres.get(0)), 1e-4);
        // Alpha rises from 127 at the first frame to 255 at the tenth, then falls to about 85 at
        // the eighteenth.
        assertEquals(127, alphas.get(0));
        assertEquals(255, alphas.get(9));
        assertEquals(85, alphas.get(17), 1);
    }

    @Test
    void texturedStarsAreQuadsWithTheConfiguredTextureAndColour() throws Exception {
        Game.configure("{\"general\": {\"particlesPerSpawn\": 2}, \"visuals\": {\"texture\": \"DOLLAR\", \"singleColor\": 65280}}");
        Game.starfallOff();
        pressF7();
        tick();
        for (class_289.Draw draw : frame()) {
            assertEquals(class_293.class_5596.field_27382, draw.mode());
            assertEquals(4, draw.vertices().size());
            // DOLLAR maps to littlestar:textures/particle/dollar.png, and singleColor 65280 maps
            // to pure green.
            assertEquals(new class_2960("littlestar", "textures/particle/dollar.png"), draw.texture());
            class_289.Vertex vertex = draw.vertices().get(0);
            assertEquals(List.of(0, 255, 0), List.of(vertex.r(), vertex.g(), vertex.b()));
        }
    }

    @Test
    void savingTheConfigScreenRewritesTheFileAndTheNextStarsFollowIt() throws Exception {
        Game.configure("{}");
        Game.starfallOff();
        ConfigScreen<SkyConfig> screen = Example.configScreen();
        screen.config().general.particlesPerSpawn = 3;
        screen.config().visuals.renderStyle = SkyConfig.RenderStyle.WIREFRAME;
        // Edits change only the holder's config object; save is what writes the file and passes
        // the edits on.
        screen.save();
        assertTrue(Files.readString(Game.CONFIG).contains("\"renderStyle\": \"WIREFRAME\""));
        pressF7();
        tick();
        List<class_289.Draw> draws = frame();
        assertEquals(1, draws.size());
        assertEquals(class_293.class_5596.field_27377, draws.get(0).mode());
        // Wireframe puts all three stars in one LINES draw, 40 vertices per star, each with normal
        // (0, 1, 0).
        assertEquals(3 * 40, draws.get(0).vertices().size());
        for (class_289.Vertex vertex : draws.get(0).vertices()) assertEquals(new Vector3f(0, 1, 0), vertex.normal());
    }

    /**
     * The mean of a draw's vertex positions, used as the star's position.
     */
    private static Vector3f centre(class_289.Draw draw) {
        Vector3f sum = new Vector3f();
        for (class_289.Vertex vertex : draw.vertices()) sum.add(vertex.x(), vertex.y(), vertex.z());
        return sum.div(draw.vertices().size());
    }
}
