// Stand-in for Minecraft's use-on-block context.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player m_43723_, InteractionHand hand, BlockHitResult hit) {
    public Level m_43725_() {
        return m_43723_.m_9236_();
    }

    /**
     * Reads the hand live; Minecraft keeps the stack from construction.
     */
    public ItemStack m_43722_() {
        return m_43723_.m_21120_(hand);
    }

    public BlockPos m_8083_() {
        return hit.pos();
    }
}
