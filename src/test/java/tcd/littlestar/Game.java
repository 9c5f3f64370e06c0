package tcd.littlestar;

import static tcd.littlestar.example.Example.CLIENT;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import tcd.littlestar.example.Example;

// The mod loaded once through fabric.mod.json, as Fabric does; its state is static, as in the game
public class Game {
    public static final Path CONFIG = Path.of("config", "littlestar.json");
    static final String WRITTEN_AT_LOAD;

    static {
        try {
            // The file is deleted before loading, so the load writes the defaults that
            // WRITTEN_AT_LOAD captures.
            Files.deleteIfExists(CONFIG);
            Example.load();
            WRITTEN_AT_LOAD = Files.readString(CONFIG);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        // This runs after load, so every test starts with a player and a world.
        Example.joinWorld();
    }

    // Writes the config file, loads it as the game does at start, and refreshes the cache from it
    public static ClientConfigCache configure(String json) throws IOException {
        Files.writeString(CONFIG, json);
        // Load comes before refresh, because the cache reads the holder's config. In the other
        // order it would cache the previous file.
        LittleStar.CONFIG_HOLDER.load();
        ClientConfigCache.refresh();
        return ClientConfigCache.get();
    }

    // Starfall off, and every star expired
    static void starfallOff() {
        Example.pressF7();
        Example.tick();
        // A single press toggles. If it turned starfall ON, it had been off, so a second press
        // turns it back off.
        if (CLIENT.field_1724.lastMessage.getString().contains("ON")) {
            Example.pressF7();
            Example.tick();
        }
        while (!Example.frame().isEmpty()) Example.tick();
    }
}
