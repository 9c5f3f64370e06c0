// The host's part, played as Fabric, the game and Mod Menu would: not part of the mod.
// Input: config/littlestar.json in the working directory (written with the defaults when missing).
package tcd.littlestar.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.ConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1060;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

import tcd.littlestar.SkyConfig;

/**
 * All state is static and shared, so load must run once first, and joinWorld must come before
 * frame or spawnParticle, which read the player.
 */
public class Example {
    /**
     * One client for the whole run; its player and world fields stay null until joinWorld fills
     * them.
     */
    public static final class_310 CLIENT = new class_310();

    // Fabric Loader: creates the entrypoints that fabric.mod.json names under the key
    private static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        // Builds each class listed under entrypoints.<key> in fabric.mod.json, in list order, with
        // its no-argument constructor; a missing file, key or class throws rather than giving an
        // empty list.
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                System.out.println("entrypoint " + key + ": " + name.getAsString());
            }
        }
        return created;
    }

    public static void load() throws Exception {
        // All main entrypoints are initialised before any client one, so client code can use
        // whatever main registered.
        for (ModInitializer main : entrypoints("main", ModInitializer.class)) main.onInitialize();
        for (ClientModInitializer client : entrypoints("client", ClientModInitializer.class)) client.onInitializeClient();
    }

    public static void joinWorld() {
        CLIENT.field_1687 = new class_638();
        CLIENT.field_1724 = new class_746(0, 64, 0);
    }

    /**
     * Only counts a press on each binding for F7; the press acts when a tick's listener takes it,
     * hence the tick() after each press.
     */
    public static void pressF7() { class_304.onKeyPressed(GLFW.GLFW_KEY_F7); }

    /**
     * Runs the END_CLIENT_TICK listeners once each, in the order they registered.
     */
    public static void tick() { ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT); }

    // One frame, the camera at the player's eyes: what the tessellator drew
    public static List<class_289.Draw> frame() {
        // Cleared first so the result holds only this frame's draws; an empty result means no star
        // was drawn, which the expiry loops rely on.
        class_289.DRAWN.clear();
        class_746 player = CLIENT.field_1724;
        class_4184 camera = new class_4184(new class_243(player.method_23317(), player.method_23320(), player.method_23321()), 0, 0);
        WorldRenderEvents.LAST.invoker().onLast(new WorldRenderContext(new class_4587(), camera, 1.0f));
        return List.copyOf(class_289.DRAWN);
    }

    // Mod Menu: the mod's config screen
    @SuppressWarnings("unchecked")
    public static ConfigScreen<SkyConfig> configScreen() throws Exception {
        // The first modmenu entrypoint builds the screen with a null parent; the cast checks
        // ConfigScreen but not its SkyConfig type argument.
        return (ConfigScreen<SkyConfig>) entrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
    }

    // /particle namespace:path at the player's eyes: the registry look-up, then the registered factory
    public static class_703 spawnParticle(String namespace, String path) {
        // Looks the id up in the particle registry and assumes the entry is a class_2400.
        class_2400 type = (class_2400) class_7923.field_41180.method_10223(new class_2960(namespace, path));
        class_746 player = CLIENT.field_1724;
        // Spawned at the player's eye position with zero velocity in CLIENT's world, so joinWorld
        // must have run.
        return ParticleFactoryRegistry.getInstance().get(type).method_3090(type, CLIENT.field_1687, player.method_23317(), player.method_23320(), player.method_23321(), 0, 0, 0);
    }

    static void printFrame(String when) {
        List<class_289.Draw> draws = frame();
        // Vertices are summed over all draws, but mode, texture and first vertex come from the
        // first draw; an empty frame skips that part, so get(0) is never called on an empty list.
        int vertices = draws.stream().mapToInt(d -> d.vertices().size()).sum();
        System.out.println(when + ": " + draws.size() + " draw(s)" + (draws.isEmpty() ? "" : ", " + draws.get(0).mode() + ", " + vertices
                + " vertices, texture bound " + draws.get(0).texture() + ", first vertex " + draws.get(0).vertices().get(0)));
    }

    public static void main(String[] args) throws Exception {
        load();
        joinWorld();
        System.out.println("joined a world; pressing F7 (key " + GLFW.GLFW_KEY_F7 + ")");
        pressF7();
        for (int i = 0; i < 5; i++) tick();
        printFrame("after 5 ticks");

        ConfigScreen<SkyConfig> screen = configScreen();
        SkyConfig.VisualSettings visuals = screen.config().visuals;
        visuals.renderStyle = visuals.renderStyle == SkyConfig.RenderStyle.TEXTURED ? SkyConfig.RenderStyle.WIREFRAME : SkyConfig.RenderStyle.TEXTURED;
        // Saving writes the file and runs the save listeners, so the next frame can show the new
        // style.
        screen.save();
        System.out.println("config screen: render style " + visuals.renderStyle + ", saved config/littlestar.json:\n" + Files.readString(Path.of("config", "littlestar.json")));
        tick();
        printFrame("after 1 more tick");

        System.out.println("pressing F7");
        pressF7();
        int ticks = 0;
        // A do-while, so at least one tick is counted; it stops only on a frame with no draws.
        do { tick(); ticks++; } while (!frame().isEmpty());
        System.out.println("all stars expired " + ticks + " ticks after starfall was turned off");

        class_703 particle = spawnParticle("littlestar", "star");
        System.out.println("/particle littlestar:star: " + particle);
        particle.method_3070();
        // Begins and draws the sheet on the shared tessellator without clearing DRAWN, so this
        // draw becomes its last entry.
        particle.method_18122().method_18130(class_289.method_1348().method_1349(), new class_1060());
        particle.method_18122().method_18131(class_289.method_1348());
        class_289.Draw sheet = class_289.DRAWN.get(class_289.DRAWN.size() - 1);
        System.out.println("after 1 tick, sheet " + particle.method_18122() + " began and drew " + sheet.mode() + " with " + sheet.texture() + ": " + particle);
    }
}
