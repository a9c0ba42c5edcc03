/*
 * Implements a two-click item. On the first server-side use it ray-casts up to 30 blocks for a
 * living entity or falling block, applies m_20242_(true) to it, records it in
 * GravityEventHandler.SUSPENDED_ENTITIES with a 5-second deadline and stores its UUID in the stack
 * tag under TargetUUID. On the next use, if that entity is still in the map, it moves the entity
 * to THROWN_ENTITIES, launches it along the player's look and clears the tag. GravityEventHandler
 * then handles expiry and impact, and the stack tag is the only link between the two clicks.
 */
package com.lanronix.gravitydisruptor;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class GravityCannonItem extends Item {

    public GravityCannonItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        // State changes happen only when m_5776_ is false; otherwise the method falls through to
        // m_19098_.
        if (!pLevel.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) pLevel;
            CompoundTag nbt = stack.m_41784_();

            // Havadayken sağ tıklandıysa ateşle (Atar)
            if (nbt.m_128441_("TargetUUID")) {
                UUID targetUuid = nbt.m_128342_("TargetUUID");
                Entity target = serverLevel.m_8791_(targetUuid);

                // If the suspension has already expired, the tick handler has removed the entity
                // from the map. The tag is then cleared, and this same click goes on to try a
                // fresh capture.
                if (target != null && GravityEventHandler.SUSPENDED_ENTITIES.containsKey(target)) {
                    GravityEventHandler.SUSPENDED_ENTITIES.remove(target);

                    // Yerçekimini geri aç
                    target.m_20242_(false);
                    
                    // Bakış yönüne fırlat
                    Vec3 look = pPlayer.m_20252_(1.0f);
                    // The velocity is set to the look vector times 3.5, replacing any existing
                    // motion.
                    target.m_20256_(look.m_82490_(3.5));
                    target.f_19812_ = true;

                    // 5 saniye içinde bir yere çarparsa patlasın diye takibe al
                    GravityEventHandler.THROWN_ENTITIES.put(target, System.currentTimeMillis() + 5000L);

                    serverLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11824_, SoundSource.PLAYERS, 1.0f, 2.0f);
                    // Bellek sıfırla
                    nbt.m_128473_("TargetUUID");
                    
                    return InteractionResultHolder.m_19090_(stack);
                } else {
                    // Geçersiz hedef, sıfırla
                    nbt.m_128473_("TargetUUID");
                }
            }

            // Yoksa bakılan hedefi yakala ve asılı tut
            EntityHitResult hitResult = raycast(pPlayer, 30.0); // Max 30 blok uzaktaki rakibi vurur

            // A miss, or a hit on anything other than a living entity or falling block, leaves the
            // tag empty and returns m_19098_.
            if (hitResult != null && hitResult.m_82443_() != null) {
                Entity hitEntity = hitResult.m_82443_();
                
                // Canlı bir varlık veya düşen blok olmalı
                if (hitEntity instanceof LivingEntity || hitEntity instanceof FallingBlockEntity) {
                    hitEntity.m_20242_(true);

                    // Asılı yap, 5 saniyeliğine
                    GravityEventHandler.SUSPENDED_ENTITIES.put(hitEntity, System.currentTimeMillis() + 5000L);
                    
                    // Asılı olanı UUID ile belleğe kaydet
                    nbt.m_128362_("TargetUUID", hitEntity.m_20148_());

                    serverLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    return InteractionResultHolder.m_19090_(stack);
                }
            }
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    private EntityHitResult raycast(Player player, double range) {
        Vec3 eyePosition = player.m_20299_(1.0f);
        Vec3 lookVector = player.m_20252_(1.0f);
        Vec3 traceEnd = eyePosition.m_82549_(lookVector.m_82490_(range));
        
        // The search box is the player's bounding box stretched 30 blocks along the look direction
        // and inflated by 1 on every side. The filter excludes entities for which m_5833_ is true,
        // and the last argument is the range squared (900 for 30).
        AABB searchBox = player.m_20191_().m_82369_(lookVector.m_82490_(range)).m_82400_(1.0);

        return ProjectileUtil.m_37287_(player, eyePosition, traceEnd, searchBox,
                (entity) -> !entity.m_5833_() && (entity instanceof LivingEntity || entity instanceof FallingBlockEntity),
                range * range);
    }
}
