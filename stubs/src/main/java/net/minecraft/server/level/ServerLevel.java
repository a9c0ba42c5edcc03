// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level {
    public record Explosion(double x, double y, double z, float power) {
    }

    public final List<Explosion> explosions = new ArrayList<>();
    private final RandomSource random;

    public ServerLevel(long seed) {
        super(false);
        random = new RandomSource(seed);
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity entity : entities) {
            if (entity.m_20148_().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Empty body: no particles go out, unlike Minecraft's server level.
     */
    public void m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    public RandomSource m_213780_() {
        return random;
    }

    /**
     * Only records position and power; no blocks break and no entities are hurt or pushed, unlike
     * Minecraft's explosions.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, Level.ExplosionInteraction interaction) {
        explosions.add(new Explosion(x, y, z, power));
    }

    // The host's server tick.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> !entity.m_6084_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
