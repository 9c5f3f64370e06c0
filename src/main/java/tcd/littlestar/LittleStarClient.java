/*
 * Client setup: fills ClientConfigCache, binds STAR_PARTICLE to StarParticle.Factory, and
 * registers the toggle key binding that TOGGLE_KEY holds.
 */
package tcd.littlestar;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import tcd.littlestar.client.StarParticle;

public class LittleStarClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient assigns the registered binding.
     */
    public static class_304 TOGGLE_KEY;

    @Override
    public void onInitializeClient() {
        // Runs first because StarParticle's constructor and its Factory both read
        // ClientConfigCache.get().
        ClientConfigCache.refresh();

        ParticleFactoryRegistry.getInstance().register(LittleStar.STAR_PARTICLE, StarParticle.Factory::new);

        // Default key: F7
        TOGGLE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.littlestar.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F7,
                "category.littlestar"
        ));
    }
}
