/*
 * Registers the config with a Gson serializer and registers STAR_PARTICLE under the id
 * littlestar:star. It then hooks three client events: saving the config refreshes
 * ClientConfigCache, the end of each client tick runs StarfallManager.onClientTick and then
 * StarRenderer.onTick, and the last world render stage calls StarRenderer.render.
 */
package tcd.littlestar;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1269;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tcd.littlestar.client.StarRenderer;
import tcd.littlestar.client.StarfallManager;

public class LittleStar implements ModInitializer {
    public static final String MOD_ID = "littlestar";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Null until onInitialize assigns it; it must be set before the save listener below can be
     * registered on it.
     */
    public static ConfigHolder<SkyConfig> CONFIG_HOLDER;

    public static final class_2400 STAR_PARTICLE = FabricParticleTypes.simple();

    @Override
    public void onInitialize() {
        CONFIG_HOLDER = AutoConfig.register(SkyConfig.class, GsonConfigSerializer::new);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "star"), STAR_PARTICLE);

        // Refreshing on every save keeps ClientConfigCache in step with the edited values, so
        // particles built afterwards read the new settings.
        CONFIG_HOLDER.registerSaveListener((holder, data) -> {
            ClientConfigCache.refresh();
            return class_1269.field_5811;
        });

        // StarfallManager.onClientTick runs before StarRenderer.onTick inside one callback, so
        // their order on each tick is fixed.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            StarfallManager.onClientTick(client);
            StarRenderer.onTick();
        });

        WorldRenderEvents.LAST.register(context -> {
            StarRenderer.render(context);
        });

        LOGGER.info("Hello Fabric world! LittleStar is ready.");
    }
}
