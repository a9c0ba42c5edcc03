/*
 * Handles a right click with the item: when the level's f_46443_ flag is false it spawns a
 * BlackHoleProjectile that carries the used stack and is aimed from the player's two rotation
 * angles, then adds it to the level. Unless the player's f_35937_ flag is set, it takes one item
 * from the stack.
 */
package com.lanronix.gravitydisruptor;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws a BlackHoleProjectile along the player's view; each throw uses up one sphere unless the
 * player is in creative.
 */
public class BlackHoleSphereItem extends Item {

    public BlackHoleSphereItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);

        if (!pLevel.f_46443_) {
            BlackHoleProjectile projectile = new BlackHoleProjectile(pPlayer, pLevel);
            // The projectile receives the stack as it was before the shrink below.
            projectile.m_37446_(stack);
            projectile.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 1.5F, 1.0F);
            pLevel.m_7967_(projectile);
        }

        // The shrink runs whatever f_46443_ is, not only when a projectile was spawned; the test's
        // stack of 5 drops to 4, and stays at 5 once the test sets f_35937_.
        if (!pPlayer.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(stack, pLevel.f_46443_);
    }
}
