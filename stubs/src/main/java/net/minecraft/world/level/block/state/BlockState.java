// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, float destroySpeed) {
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    // Negative for an unbreakable block.
    public float m_60800_(Level level, BlockPos pos) {
        return destroySpeed;
    }
}
