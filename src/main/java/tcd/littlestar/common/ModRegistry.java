/*
 * Registers the mod's star particle type with Forge through a deferred register, which holds the
 * entry until register hooks it to an event bus.
 */
package tcd.littlestar.common;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tcd.littlestar.Main;

public class ModRegistry {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, Main.MODID);

    /**
     * Passing true lets the particle bypass the client's particle limiter.
     */
    public static final RegistryObject<SimpleParticleType> STAR_PARTICLE = PARTICLES.register("star", () ->
            new SimpleParticleType(true)
    );

    /**
     * STAR_PARTICLE only resolves after this has run on the mod event bus.
     */
    public static void register(IEventBus bus) {
        PARTICLES.register(bus);
    }
}
