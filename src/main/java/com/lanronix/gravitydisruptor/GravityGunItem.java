package com.lanronix.gravitydisruptor;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Holds one block per stack, tracked by the "HeldBlockUUID" tag; m_6225_ picks it up, m_6883_
 * moves it, and m_7203_ throws it.
 */
public class GravityGunItem extends Item {

    public GravityGunItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        Player player = pContext.m_43723_();
        ItemStack stack = pContext.m_43722_();
        CompoundTag nbt = stack.m_41784_();

        // Zaten bir blok tutuyorsa yenisini alma
        if (nbt.m_128441_("HeldBlockUUID")) {
            return InteractionResult.PASS;
        }

        // When f_46443_ is set and no block is held, this only answers SUCCESS; all changes happen
        // on the other side.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS; // Response from client
        }

        BlockPos pos = pContext.m_8083_();
        BlockState state = level.m_8055_(pos);

        // Havaya kaldırılamayacak şeyler (hava, bedrock vs.) engellenir
        if (!state.m_60795_() && state.m_60800_(level, pos) >= 0) {
            // Bloğu FallingBlockEntity'ye dönüştür
            FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(level, pos, state);
            
            // state was read before the position is cleared, so the entity carries the original
            // block.
            fallingBlock.m_20242_(true); // Yerçekimini kapat
            fallingBlock.f_31942_ = 1; // Düşme sayacını başa al
            fallingBlock.f_31943_ = true; // Kaybolursa eşya olarak düşsün
            
            // Asıl dünyadan sil (yerini boşalt)
            level.m_7471_(pos, false);

            // UUID'ini NBT'ye kaydet ki diğer tickte tekrar bulabilelim
            nbt.m_128362_("HeldBlockUUID", fallingBlock.m_20148_());

            // Ses efekti
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
            
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        
        if (!pLevel.f_46443_) {
            CompoundTag nbt = stack.m_41784_();
            if (nbt.m_128441_("HeldBlockUUID")) {
                UUID uuid = nbt.m_128342_("HeldBlockUUID");
                ServerLevel serverLevel = (ServerLevel) pLevel;
                Entity entity = serverLevel.m_8791_(uuid);

                // If the UUID no longer finds a FallingBlockEntity, the tag is still cleared
                // below, so a lost block never locks the gun.
                if (entity instanceof FallingBlockEntity fallingBlock) {
                    fallingBlock.m_20242_(false); // Bırak

                    // Bakış yönüne fırlat
                    Vec3 look = pPlayer.m_20252_(1.0f);
                    // 2.5 times the look vector, slower than the cannon's 3.5.
                    fallingBlock.m_20256_(look.m_82490_(2.5)); 
                    fallingBlock.f_19812_ = true; // Güncelle
                    
                    pLevel.m_5594_(null, pPlayer.m_20183_(), SoundEvents.f_12057_, SoundSource.PLAYERS, 1.0f, 1.5f);
                }
                
                nbt.m_128473_("HeldBlockUUID");
                return InteractionResultHolder.m_19090_(stack);
            }
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    /**
     * Runs every tick for the stack in every inventory slot; only players move held blocks.
     */
    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pSlotId, boolean pIsSelected) {
        if (pLevel.f_46443_) return;

        if (pEntity instanceof Player player) {
            CompoundTag nbt = pStack.m_41784_();
            if (nbt.m_128441_("HeldBlockUUID")) {
                UUID uuid = nbt.m_128342_("HeldBlockUUID");
                ServerLevel serverLevel = (ServerLevel) pLevel;
                Entity heldEntity = serverLevel.m_8791_(uuid);

                // Blocks whose entity is gone or where m_6084_ is false fall to the else branch
                // and the tag is cleared.
                if (heldEntity instanceof FallingBlockEntity fallingBlock && fallingBlock.m_6084_()) {
                    // Düşme sayacını her tick başa al
                    fallingBlock.f_31942_ = 1; 

                    if (pIsSelected) {
                        // Takip: bakılan yönde 4 blok öne çek
                        Vec3 eyePos = player.m_20299_(1.0f);
                        Vec3 lookVec = player.m_20252_(1.0f);
                        // Target point is 4 blocks along the look vector from the eye.
                        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(4.0)); // 4 blok önünde
                        
                        Vec3 currentPos = fallingBlock.m_20182_();
                        
                        // Işınlamak yerine hedefe doğru hız veriyoruz
                        Vec3 moveVec = targetPos.m_82546_(currentPos).m_82490_(0.5); // Havada hafif süzülerek gelsinler
                        
                        // Velocity is half the remaining offset, so the gap roughly halves each
                        // tick: 6 blocks off gives a speed of 3, then about 1.5.
                        fallingBlock.m_20256_(moveVec); 
                        fallingBlock.f_19812_ = true;
                        // Reapplied every tick while the gun is the selected stack.
                        fallingBlock.m_20242_(true); // Yerçekimini kapalı tut
                    } else {
                        // Seçimden çıkarınca yere bıraksın (Eğer seçili degilse)
                        fallingBlock.m_20242_(false);
                        // Switching away from the gun drops the block and forgets it; switching
                        // back does not pick it up again.
                        nbt.m_128473_("HeldBlockUUID");
                    }
                } else {
                    // Blok kayıpsa NBT'yi temizle
                    nbt.m_128473_("HeldBlockUUID");
                }
            }
        }
    }
}
