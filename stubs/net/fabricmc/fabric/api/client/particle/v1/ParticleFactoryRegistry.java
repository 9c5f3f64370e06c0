// Stand-in for Fabric API's ParticleFactoryRegistry; get() plays the game's resource loading.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1058;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new HashMap<>();
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

    public <T> void register(class_2396<T> type, PendingParticleFactory<T> factory) { pending.put(type, factory); }

    // Host side: the type's factory, handed the sprites listed in assets/<namespace>/particles/<path>.json of its id
    @SuppressWarnings("unchecked")
    public <T> class_707<T> get(class_2396<T> type) {
        return (class_707<T>) factories.computeIfAbsent(type, t -> pending.get(t).create(new Sprites(spritesOf(class_7923.field_41180.method_10221(t)))));
    }

    private static List<class_1058> spritesOf(class_2960 id) {
        String file = "/assets/" + id.namespace() + "/particles/" + id.path() + ".json";
        InputStream in = Objects.requireNonNull(ParticleFactoryRegistry.class.getResourceAsStream(file), "Missing " + file);
        List<class_1058> sprites = new ArrayList<>();
        for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
            // An id with no colon fails here with ArrayIndexOutOfBoundsException; the game gives
            // such an id the minecraft namespace.
            String[] name = texture.getAsString().split(":");
            sprites.add(new class_1058(new class_2960(name[0], name[1])));
        }
        return sprites;
    }

    private record Sprites(List<class_1058> sprites) implements class_4002 {
        @Override
        public class_1058 method_18139(class_5819 random) { return sprites.get(random.nextInt(sprites.size())); }
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T> {
        class_707<T> create(class_4002 provider);
    }
}
