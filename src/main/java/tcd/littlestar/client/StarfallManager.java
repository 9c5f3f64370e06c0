/*
 * Toggles a client-side starfall effect with a key and, while it is on and both a world and a
 * player exist, spawns the configured number of particles on each tick. Each particle gets a
 * random point in a ball around the player and a random heading at a speed within configured
 * bounds, then goes to StarRenderer. The on/off flag is static, so it lasts across ticks.
 */
package tcd.littlestar.client;

import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import tcd.littlestar.ClientConfigCache;
import tcd.littlestar.LittleStarClient;

public class StarfallManager {
    private static boolean active = false;
    private static int timer = 0;

    public static void onClientTick(class_310 client) {
        // Each time this call returns true the flag flips, so two presses in one tick leave it
        // unchanged.
        while (LittleStarClient.TOGGLE_KEY.method_1436()) {
            active = !active;
            if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_30163(active ? "✨ Starfall ON" : "🌑 Starfall OFF"), true);
        }
        if (client.field_1687 == null || client.field_1724 == null || !active) return;

        ClientConfigCache cfg = ClientConfigCache.get();
        timer++;
        if (timer < 1) return; 
        timer = 0;

        // A count of zero or less spawns nothing.
        for (int i = 0; i < cfg.count; i++) {
            spawnFloatingParticle(client, cfg);
        }
    }

    private static void spawnFloatingParticle(class_310 client, ClientConfigCache cfg) {
        class_5819 random = client.field_1687.method_8409();

        // 1. Спавн вокруг игрока в радиусе
        float theta = random.method_43057() * 2 * (float)Math.PI;
        float phi = random.method_43057() * (float)Math.PI;
        float r = cfg.radius * (float)Math.cbrt(random.method_43057()); // Равномерное распределение по шару

        float sinPhi = class_3532.method_15374(phi);
        float cosPhi = class_3532.method_15362(phi);
        float sinTheta = class_3532.method_15374(theta);
        float cosTheta = class_3532.method_15362(theta);

        // Spherical to Cartesian, with phi measured from the vertical axis; phi = 0 puts the point
        // straight above the player at distance r.
        double offsetX = sinPhi * cosTheta * r;
        double offsetY = cosPhi * r;
        double offsetZ = sinPhi * sinTheta * r;

        double x = client.field_1724.method_23317() + offsetX;
        double y = client.field_1724.method_23320() + offsetY;
        double z = client.field_1724.method_23321() + offsetZ;

        // 2. Случайное направление полета и скорость
        double speed = cfg.speedMin + random.method_43058() * (cfg.speedMax - cfg.speedMin);
        
        float dirTheta = random.method_43057() * 2 * (float)Math.PI;
        float dirPhi = random.method_43057() * (float)Math.PI;
        
        // The direction has unit length, so the velocity's magnitude equals speed.
        double vx = class_3532.method_15374(dirPhi) * class_3532.method_15362(dirTheta) * speed;
        double vy = class_3532.method_15362(dirPhi) * speed;
        double vz = class_3532.method_15374(dirPhi) * class_3532.method_15374(dirTheta) * speed;

        StarRenderer.add(new class_243(x, y, z), new class_243(vx, vy, vz));
    }
}
