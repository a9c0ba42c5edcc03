// Stand-in for Minecraft's falling block.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FallingBlockEntity extends Entity {
    private static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder
            .<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("falling_block");
    public int f_31942_;
    public boolean f_31943_;
    private BlockState blockState;

    private FallingBlockEntity(EntityType<FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(TYPE, level);
        entity.blockState = state;
        entity.setPos(new Vec3(pos.x() + 0.5, pos.y(), pos.z() + 0.5));
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (++f_31942_ > 600) {
            if (f_31943_) {
                // Records the state in the level's drops list, where Minecraft spawns it as an
                // item entity after checking a game rule.
                m_9236_().drops.add(blockState);
            }
            m_146870_();
        } else if (m_20096_()) {
            // The block is always placed on landing, where Minecraft first checks whether it can
            // be placed there and may drop it instead.
            m_9236_().m_7731_(m_20183_(), blockState, 3);
            m_146870_();
        }
    }
}
