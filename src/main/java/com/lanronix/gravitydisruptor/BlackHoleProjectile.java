/*
 * Implements a thrown sphere that, on its first server-side hit, stops and then spends 59 ticks
 * pulling nearby living entities and falling blocks toward itself while replacing blocks in a
 * growing spherical shell, and finally flings everything in range outward. The state lives in the
 * isSucking flag and the suckTicks countdown. m_6532_ raises the flag, and m_8119_ reads it every
 * tick: it runs the pull phase while suckTicks is positive and the burst once it reaches zero. The
 * item form comes from ModItems.BLACK_HOLE_SPHERE and the entity type from ModEntities.BLACK_HOLE.
 */
package com.lanronix.gravitydisruptor;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Uzayda asılı kalan ve çevresindeki her şeyi yavaşça emen (Hoberman benzeri) içe patlayan vakum bloğu
 */
public class BlackHoleProjectile extends ThrowableItemProjectile {

    /**
     * Set only by m_6532_ and never reset; it gates both the particle branch and the server
     * countdown in m_8119_.
     */
    private boolean isSucking = false;
    /**
     * Decremented once per server tick after isSucking is set; values 59 down to 1 drive the pull
     * phase and the shell radius, and 0 triggers the burst.
     */
    private int suckTicks = 60; // 3 saniye emme

    /**
     * Matches the factory shape registered in ModEntities as BlackHoleProjectile::new.
     */
    public BlackHoleProjectile(EntityType<? extends BlackHoleProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * The shooter and position constructors both fix the type to ModEntities.BLACK_HOLE.
     */
    public BlackHoleProjectile(LivingEntity pShooter, Level pLevel) {
        super(ModEntities.BLACK_HOLE.get(), pShooter, pLevel);
    }

    public BlackHoleProjectile(double pX, double pY, double pZ, Level pLevel) {
        super(ModEntities.BLACK_HOLE.get(), pX, pY, pZ, pLevel);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.BLACK_HOLE_SPHERE.get();
    }

    @Override
    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        // The isSucking guard means only the first hit on this side zeroes velocity, applies
        // m_20242_(true) and plays the sound; later hits leave the running countdown untouched.
        if (!this.m_9236_().f_46443_) {
            if (!isSucking) {
                this.m_20334_(0, 0, 0);
                this.m_20242_(true);
                isSucking = true;
                // Uzay sesi
                m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_12288_, SoundSource.NEUTRAL, 2.0F, 1.0F);
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // When f_46443_ is set, the method only emits a particle at the sphere's position while
        // isSucking is set, and returns before any countdown or world change.
        if (this.m_9236_().f_46443_) {
            if (isSucking) {
                // Etrafa merkezileşen efektler
                // Portal particle
                this.m_9236_().m_7106_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
            }
            return;
        }

        if (isSucking) {
            suckTicks--;

            Vec3 center = this.m_20182_();
            // The bounds cube has half-width 20, so its corners lie about 34.6 from the center;
            // entities that far get zero pull because of the Math.max clamp below.
            double maxRadius = 20.0; 
            
            AABB bounds = new AABB(
                center.f_82479_ - maxRadius, center.f_82480_ - maxRadius, center.f_82481_ - maxRadius,
                center.f_82479_ + maxRadius, center.f_82480_ + maxRadius, center.f_82481_ + maxRadius
            );

            if (suckTicks > 0) {
                // EMME AŞAMASI (3 Saniye)
                
                // 1. Varlıkları Çek
                List<Entity> entities = this.m_9236_().m_6249_(this, bounds, 
                        e -> e instanceof LivingEntity || e instanceof FallingBlockEntity);
                
                for (Entity e : entities) {
                    Vec3 ePos = e.m_20182_();
                    double dist = ePos.m_82554_(center);
                    
                    // Entities within 0.5 of the center are skipped, so the direction vector is
                    // never normalized at near-zero length.
                    if (dist > 0.5) {
                        // Pull strength falls off linearly as 0.15 * (21 - dist), clamped at 0: at
                        // dist 10 it adds 1.65 per tick, at dist 20 it adds 0.15, and beyond 21 it
                        // adds nothing. It is added to the current velocity, so it builds up over
                        // ticks.
                        Vec3 pull = center.m_82546_(ePos).m_82541_().m_82490_(0.15 * Math.max(0, maxRadius - dist + 1.0));
                        e.m_20256_(e.m_20184_().m_82549_(pull));
                        e.f_19812_ = true;
                    }
                }

                // 2. Blokları Çek (Yavaş Yavaş İçeriden Dışarıya Genişleyerek)
                ServerLevel serverLevel = (ServerLevel) this.m_9236_();
                
                // Yarıçap: Başlangıçta 0'dan başlar, bitişe doğru maxRadius'a ulaşır
                int t = 60 - suckTicks; 
                // The shell grows by 20/60, about 0.333, per tick. On the first pull tick
                // suckTicks is 59, so t = 1 and the band is (0, 0.333]. The last pull tick has t =
                // 59 and reaches about 19.67, because at t = 60 the burst branch runs instead. The
                // strict > prevRadius test keeps the offset at distance 0 out of every band.
                double currentRadius = (t / 60.0) * maxRadius; // Şu anki dalga sınırı
                double prevRadius = ((t - 1) / 60.0) * maxRadius;

                // Sadece bu tick'te kapsanan halkadaki blokları işle
                int r = (int) Math.ceil(currentRadius);
                BlockPos centerPos = this.m_20183_();
                
                // The whole cube of half-width r is scanned each tick, but only offsets inside the
                // current band are acted on, so each offset is handled in at most one tick.
                for (int x = -r; x <= r; x++) {
                    for (int y = -r; y <= r; y++) {
                        for (int z = -r; z <= r; z++) {
                            double dist = Math.sqrt(x*x + y*y + z*z);
                            
                            // Eğer bu blok yeni açılan halkaya dahilse (prevRadius ile currentRadius arası)
                            if (dist <= currentRadius && dist > prevRadius) {
                                BlockPos pos = centerPos.m_7918_(x, y, z);
                                
                                // Hoberman patlaması efekti için, rastgele bir "jaggy" sınırı olsun, küre düzgün görünmesin
                                double jaggedMax = maxRadius - (Math.abs(pos.hashCode() % 600) / 100.0); // Yuvarlağı biraz boz
                                // jaggedMax subtracts |hashCode % 600| / 100, a value from 0 to
                                // 5.99, from 20, so each position gets its own cutoff in (14.01,
                                // 20]. For example, a remainder of 250 gives a cutoff of 17.5, and
                                // that block is left alone when the wave passes it.
                                if (dist <= jaggedMax) {
                                    BlockState state = serverLevel.m_8055_(pos);
                                    // Only states for which m_60795_ is false and m_60800_ is
                                    // non-negative are taken; all others stay in place.
                                    if (!state.m_60795_() && state.m_60800_(serverLevel, pos) >= 0) {
                                        // About 2% of taken blocks become FallingBlockEntity
                                        // instances with m_20242_(true). Because the entity query
                                        // also matches FallingBlockEntity, they are pulled on
                                        // later ticks and pushed in the burst.
                                        if (serverLevel.m_213780_().m_188501_() < 0.02F) { 
                                            // %2'lik ihtimalle blok düşen blok olarak kalır
                                            FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(serverLevel, pos, state);
                                            fallingBlock.m_20242_(true);
                                            fallingBlock.f_31942_ = 1;
                                            fallingBlock.f_31943_ = false;
                                        } else {
                                            // The other taken blocks are replaced by the default
                                            // state of Blocks.f_50016_.
                                            serverLevel.m_7731_(pos, Blocks.f_50016_.m_49966_(), 18);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                
            } else {
                // PATLAMA AŞAMASI
                m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11913_, SoundSource.NEUTRAL, 4.0F, 0.7F);
                
                // The burst plays a sound and particles. Then each matched entity has its velocity
                // replaced, not added to, by a vector of length 3.5 pointing away from the center,
                // whatever its distance.
                if (m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123812_, 
                        this.m_20185_(), this.m_20186_(), this.m_20189_(), 
                        3, 1.0, 1.0, 1.0, 0.0);
                }

                List<Entity> entities = this.m_9236_().m_6249_(this, bounds, 
                        e -> e instanceof LivingEntity || e instanceof FallingBlockEntity);
                
                for (Entity e : entities) {
                    // Falling blocks get m_20242_(false) before the push, undoing what the 2%
                    // branch set.
                    if (e instanceof FallingBlockEntity fallingBlock) {
                        fallingBlock.m_20242_(false);
                    }

                    Vec3 ePos = e.m_20182_();
                    Vec3 push = ePos.m_82546_(center).m_82541_().m_82490_(3.5);
                    e.m_20256_(push); 
                    e.f_19812_ = true;
                }

                // The sphere calls m_146870_ on itself as the last step of the burst.
                this.m_146870_();
            }
        }
    }
}
