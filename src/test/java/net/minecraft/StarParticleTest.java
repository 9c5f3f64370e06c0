/*
 * Checks the star particle as the game creates it, either by registry id through the registered
 * factory or from a factory given its own sprite provider. Each test writes its config with
 * Game.configure first; touching Game also runs its one-time setup, which loads the mod and joins
 * the world that spawnParticle needs.
 */
package net.minecraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tcd.littlestar.example.Example.CLIENT;

import org.junit.jupiter.api.Test;

import tcd.littlestar.Game;
import tcd.littlestar.LittleStar;
import tcd.littlestar.client.StarParticle;
import tcd.littlestar.example.Example;

// In the particle's package, to read its protected fields as the game's particle manager does
class StarParticleTest {
    @Test
    void spawnedByIdItTakesSpriteColourSizeAndLifeFromTheConfig() throws Exception {
        // Equal min and max pin the size at 0.5 and the life at 12; DOLLAR selects sprite
        // littlestar:dollar, and singleColor 255 gives blue, 0, 0, 1.
        Game.configure("{\"visuals\": {\"texture\": \"DOLLAR\", \"singleColor\": 255}, \"physics\": {\"minSize\": 0.5, \"maxSize\": 0.5, \"minLife\": 12, \"maxLife\": 12}}");
        class_4003 particle = (class_4003) Example.spawnParticle("littlestar", "star");
        assertEquals(new class_1058(new class_2960("littlestar", "dollar")), particle.field_17886);
        assertArrayEquals(new float[]{0, 0, 1}, new float[]{particle.field_3861, particle.field_3842, particle.field_3859});
        assertEquals(0.5f, particle.field_17867);
        assertEquals(12, particle.field_3847);
    }

    @Test
    void aProviderWithNoSpriteListGivesItsOwnSprite() throws Exception {
        Game.configure("{}");
        class_1058 own = new class_1058(new class_2960("littlestar", "own"));
        // The provider ignores its random and always returns own.
        class_4003 particle = (class_4003) new StarParticle.Factory(random -> own).method_3090(LittleStar.STAR_PARTICLE, CLIENT.field_1687, 0, 0, 0, 0, 0, 0);
        assertEquals(own, particle.field_17886);
    }

    @Test
    void itFadesAfterSeventyPercentOfItsLifeAndDiesAtItsMaxAge() throws Exception {
        Game.configure("{\"physics\": {\"minLife\": 10, \"maxLife\": 10}}");
        class_703 particle = Example.spawnParticle("littlestar", "star");
        float previous = 1.0f;
        // With life 10, alpha stays 1 through age 7 (70% of 10), then falls strictly each tick to
        // 0 at age 10.
        for (int age = 1; age <= 10; age++) {
            particle.method_3070();
            if (age <= 7) assertEquals(1.0f, particle.field_3841, 1e-4);
            else assertTrue(particle.field_3841 < previous);
            previous = particle.field_3841;
        }
        assertEquals(0.0f, particle.field_3841, 1e-4);
        // One tick past its max age, method_3086 reports false.
        particle.method_3070();
        assertFalse(particle.method_3086());
    }
}
