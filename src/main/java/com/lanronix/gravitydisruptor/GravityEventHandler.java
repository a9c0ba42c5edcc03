/*
 * Drives the timed states set by GravityCannonItem once per server tick, in the END phase only.
 * Both maps key on Entity and hold wall-clock deadlines from System.currentTimeMillis, so
 * durations follow real time, not tick counts. Suspended entries have their velocity zeroed and
 * particles shown every tick until the deadline passes or m_6084_ turns false. Thrown entries are
 * watched for a collision flag or m_20096_, which triggers a 2.5-power explosion with
 * ExplosionInteraction.NONE before the entry is dropped.
 */
package com.lanronix.gravitydisruptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Both maps are plain HashMaps shared with GravityCannonItem. Entries leave them only through the
 * iterators below or through the cannon's throw branch.
 */
public class GravityEventHandler {

    // Hedef Entity ve Asılı Kalma Süreleri
    public static final Map<Entity, Long> SUSPENDED_ENTITIES = new HashMap<>();
    
    // Fırlatılan ve Patlatılacak Hedefler
    public static final Map<Entity, Long> THROWN_ENTITIES = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return; // Sadece tick sonunda çalış

        long currentTime = System.currentTimeMillis();

        // 1. Havadaki Asılı Kalanları Güncelle
        Iterator<Map.Entry<Entity, Long>> suspendedIt = SUSPENDED_ENTITIES.entrySet().iterator();
        while (suspendedIt.hasNext()) {
            Map.Entry<Entity, Long> entry = suspendedIt.next();
            Entity entity = entry.getKey();

            // An entry ends when its entity fails m_6084_ or its deadline has passed; m_20242_ is
            // reset to false only for entities that still pass m_6084_.
            if (!entity.m_6084_() || currentTime > entry.getValue()) {
                // Süre dolduysa veya yok olduysa bırak ve temizle
                if (entity.m_6084_()) {
                    entity.m_20242_(false);
                }
                suspendedIt.remove();
                continue;
            }

            entity.m_20334_(0, 0, 0); // Momentum'u sıfırla ki sıçrama sapıtmasın
            entity.f_19812_ = true;
            if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                // Particles appear at mid-height: m_20186_ plus half of m_20206_.
                serverLevel.m_8767_(ParticleTypes.f_123809_, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2.0, entity.m_20189_(), 3, 0.4, 0.4, 0.4, 0.05);
            }
        }

        // 2. Fırlatılıp Patlayacakları Kontrol Et (Çarpma Kontrolü)
        Iterator<Map.Entry<Entity, Long>> thrownIt = THROWN_ENTITIES.entrySet().iterator();
        while (thrownIt.hasNext()) {
            Map.Entry<Entity, Long> entry = thrownIt.next();
            Entity entity = entry.getKey();

            // Entity yok olduysa veya çok uzun süre geçtiyse takibi bırak
            if (!entity.m_6084_() || currentTime > entry.getValue()) {
                thrownIt.remove();
                continue;
            }

            // Bir yere çarptığı an tespit edildiyse!
            if (entity.f_19862_ || entity.f_19863_ || entity.m_20096_()) {
                // An entity thrown while m_20096_ is already true meets this test on the first
                // tick it is checked and explodes at once. One that hits nothing for 5 seconds is
                // dropped without an explosion.
                if (entity.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_254849_(null, 
                        entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 
                        2.5f, Level.ExplosionInteraction.NONE);
                    
                    serverLevel.m_5594_(null, entity.m_20183_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 1.2f);
                }
                thrownIt.remove();
            }
        }
    }
}
