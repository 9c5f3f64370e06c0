/*
 * Bootstraps the mod. The constructor registers content on the mod event bus, registers the config
 * with AutoConfig using a Gson serializer, and stores the resulting holder in both Main and
 * LittleStar. Each config save refreshes the client cache, and client setup registers the config
 * screen factory and then fills that cache. A nested client-only subscriber registers the star
 * particle provider and the toggle key mapping.
 */
package tcd.littlestar;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import tcd.littlestar.client.StarParticle;
import tcd.littlestar.client.StarfallManager;
import tcd.littlestar.common.ModRegistry;

@Mod("littlestar")
public class Main {
    public static final String MODID = "littlestar";
    public static ConfigHolder<SkyConfig> CONFIG_HOLDER;

    public Main() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModRegistry.register(bus);

        // One holder is shared by both static fields, so both classes read the same registered
        // config; either field is null until this line runs.
        CONFIG_HOLDER = LittleStar.CONFIG_HOLDER = AutoConfig.register(SkyConfig.class, GsonConfigSerializer::new);
        CONFIG_HOLDER.registerSaveListener((holder, data) -> {
            // Rebuilds the cache after each save so cached values match the saved config.
            ClientConfigCache.refresh();
            return InteractionResult.PASS;
        });

        bus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () ->
                new ConfigScreenHandler.ConfigScreenFactory((mc, screen) ->
                        AutoConfig.getConfigScreen(SkyConfig.class, screen).get()
                )
        );
        // Fills the cache at startup, since the save listener fires only on later saves.
        ClientConfigCache.refresh();
    }

    /**
     * Dist.CLIENT keeps these particle and key handlers off a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientRegistry {
        @SubscribeEvent
        public static void registerParticles(RegisterParticleProvidersEvent event) {
            event.registerSpriteSet(ModRegistry.STAR_PARTICLE.get(), StarParticle.Factory::new);
        }

        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(StarfallManager.TOGGLE_KEY);
        }
    }
}
