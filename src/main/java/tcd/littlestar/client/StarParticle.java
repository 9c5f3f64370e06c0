/*
 * Star particle whose size, lifetime and color are read from ClientConfigCache when it is built,
 * and whose Factory tries to pin one sprite chosen by textureIndex. The Factory builds the
 * particle, then looks up the sprite provider's list by reflection and caches it; with no list, or
 * an empty one, it falls back to method_18140. On each tick the velocity fields decay and get a
 * small nudge whenever field_3866 is a multiple of 20. field_3841 falls off over the last 30
 * percent of field_3847, and animated rainbow particles recompute their hue.
 */
package tcd.littlestar.client;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import tcd.littlestar.ClientConfigCache;
import tcd.littlestar.SkyConfig;

public class StarParticle extends class_4003 {

    /**
     * Copied once from the config, so a later config change does not alter particles that are
     * already alive.
     */
    private final SkyConfig.ColorMode colorMode;

    public StarParticle(class_638 world, double x, double y, double z, double velX, double velY, double velZ) {
        super(world, x, y, z, velX, velY, velZ);
        ClientConfigCache cfg = ClientConfigCache.get();
        // Linear spread between sizeMin and sizeMax: with 0.1 and 0.3 the result is 0.1 plus 0.2
        // times method_43057's result.
        this.field_17867 = cfg.sizeMin + this.field_3840.method_43057() * (cfg.sizeMax - cfg.sizeMin);
        // The +1 makes the span include lifeMax: lifeMin 20 and lifeMax 40 pass 21 to
        // method_43048.
        this.field_3847 = cfg.lifeMin + this.field_3840.method_43048(cfg.lifeMax - cfg.lifeMin + 1);
        this.field_3862 = true;
        this.field_3844 = 0.0f;
        this.field_3852 = velX;
        this.field_3869 = velY;
        this.field_3850 = velZ;
        this.colorMode = cfg.colorMode;

        // The animated mode starts at hue 0 and is recomputed each tick, while the static mode
        // keeps one hue drawn here from method_43048(360).
        if (colorMode == SkyConfig.ColorMode.RAINBOW_ANIMATED) {
            updateColorFromHue(0);
        } else if (colorMode == SkyConfig.ColorMode.RAINBOW_STATIC) {
            updateColorFromHue(this.field_3840.method_43048(360));
        } else if (colorMode == SkyConfig.ColorMode.SINGLE) {
            this.field_3861 = cfg.singleColorRGB[0];
            this.field_3842 = cfg.singleColorRGB[1];
            this.field_3859 = cfg.singleColorRGB[2];
        } else {
            // Any other mode takes a palette entry by index, which relies on paletteColors having
            // at least one entry.
            float[] c = cfg.paletteColors.get(this.field_3840.method_43048(cfg.paletteColors.size()));
            this.field_3861 = c[0];
            this.field_3842 = c[1];
            this.field_3859 = c[2];
        }
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // When field_3845 is set after the parent tick, the rest of the update is skipped.
        if (this.field_3845) { this.method_3085(); return; }
        // Damping compounds: after 20 ticks each component is about 0.668 of its start value
        // (0.98^20).
        this.field_3852 *= 0.98;
        this.field_3869 *= 0.98;
        this.field_3850 *= 0.98;
        // Runs only when field_3866 is a multiple of 20; a method_43058 result of 0.75 adds 0.0005
        // to that axis.
        if (this.field_3866 % 20 == 0) {
            this.field_3852 += (field_3840.method_43058() - 0.5) * 0.002;
            this.field_3869 += (field_3840.method_43058() - 0.5) * 0.002;
            this.field_3850 += (field_3840.method_43058() - 0.5) * 0.002;
        }
        float lifeRatio = (float)this.field_3866 / this.field_3847;
        // Stays at 1 until 70 percent of field_3847 has passed, then falls linearly to 0 at 100
        // percent; at a ratio of 0.85 it is 1 - 0.15/0.3 = 0.5.
        this.field_3841 = lifeRatio < 0.7f ? 1.0f : 1.0f - ((lifeRatio - 0.7f) / 0.3f);
        if (colorMode == SkyConfig.ColorMode.RAINBOW_ANIMATED) {
            // With field_3866 = 10 and the three position fields summing to 4.5, the hue is 50 +
            // 45 = 95. Java's float % keeps the dividend's sign, so a negative sum gives a
            // negative hue.
            float hue = (this.field_3866 * 5 + (float)(this.field_3874 + this.field_3854 + this.field_3871) * 10.0f) % 360.0f;
            updateColorFromHue(hue);
        }
        // field_3857 takes the old field_3839 before the increment; reversing the two lines would
        // make them equal.
        this.field_3857 = this.field_3839;
        this.field_3839 += 0.05f;
    }

    private void updateColorFromHue(float hue) {
        // HSBtoRGB packs the channels into one int, and the shifts pull out red, green and blue
        // bytes scaled to 0..1. Hue 120 gives 0.2, 1.0, 0.2.
        int rgb = Color.HSBtoRGB(hue / 360.0f, 0.8f, 1.0f);
        this.field_3861 = ((rgb >> 16) & 0xFF) / 255.0f;
        this.field_3842 = ((rgb >> 8) & 0xFF) / 255.0f;
        this.field_3859 = (rgb & 0xFF) / 255.0f;
    }

    @Override
    public class_3999 method_18122() {
        // Every StarParticle returns the same shared GlowingRenderType instance.
        return GlowingRenderType.INSTANCE;
    }

    @Override
    public int method_3068(float tint) {
        // The same constant is returned for every particle and every tint argument.
        return 0xF000F0;
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        private List<class_1058> sprites;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The particle is built first, so its config-driven color and size are already set;
            // only its sprite is chosen here.
            StarParticle p = new StarParticle(world, x, y, z, velocityX, velocityY, velocityZ);
            ClientConfigCache cfg = ClientConfigCache.get();

            // The list is cached per Factory once found. A failed lookup leaves it null, so the
            // search and error message repeat on the next call.
            if (sprites == null) {
                sprites = getSpritesReflectively(spriteProvider);
                if (sprites != null) {
                    System.out.println("LittleStar DEBUG: Sprite List FOUND! Size: " + sprites.size());
                } else {
                    System.err.println("LittleStar ERROR: Sprite List NOT FOUND. Using Random Fallback.");
                }
            }

            if (sprites != null && !sprites.isEmpty()) {
                // Wraps textureIndex into range: index 7 with 5 sprites picks sprite 2.
                int safeIndex = cfg.textureIndex % sprites.size();
                p.method_18141(sprites.get(safeIndex));
            } else {
                p.method_18140(spriteProvider);
            }

            return p;
        }

        // Searches the provider's fields, recursing into nested providers, for its sprite list
        private List<class_1058> getSpritesReflectively(Object provider) {
            if (provider == null) return null;
            try {
                // Only fields declared on the runtime class are scanned, not those inherited from
                // superclasses.
                for (Field field : provider.getClass().getDeclaredFields()) {
                    field.setAccessible(true);
                    Object value = field.get(provider);

                    if (value instanceof List) {
                        List<?> list = (List<?>) value;
                        // A list counts only if it is non-empty and its first element is a
                        // class_1058; an empty list is passed over.
                        if (!list.isEmpty() && list.get(0) instanceof class_1058) {
                            System.out.println("LittleStar DEBUG: FOUND List inside " + provider.getClass().getSimpleName());
                            return (List<class_1058>) list;
                        }
                    }

                    // The self-check stops a field that refers back to the same provider from
                    // recursing into it again.
                    if (value instanceof class_4002 && value != provider) {
                        List<class_1058> deepList = getSpritesReflectively(value);
                        if (deepList != null) return deepList;
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole search with null, even if later fields could have
                // matched.
                e.printStackTrace();
            }
            return null;
        }

    }
}
