// Stand-in for Minecraft's hit on a block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos) implements HitResult {
}
