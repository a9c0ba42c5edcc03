// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    /**
     * Takes only a destroy speed where Minecraft takes block properties.
     */
    public Block(float destroySpeed) {
        defaultState = new BlockState(this, destroySpeed);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
