// Stand-in for Minecraft's thrown item.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
    private Entity owner;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20299_(1.0F));
        owner = shooter;
    }

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(new Vec3(x, y, z));
    }

    protected abstract Item m_7881_();

    /**
     * The stack is ignored in this stub, where Minecraft stores it on the entity.
     */
    public void m_37446_(ItemStack stack) {
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float offset, float speed, float inaccuracy) {
        // Inaccuracy and the shooter's motion are ignored, unlike Minecraft, which adds random
        // spread and the shooter's velocity.
        m_20256_(direction(xRot + offset, yRot).m_82490_(speed));
    }

    protected void m_6532_(HitResult result) {
    }

    @Override
    public void m_8119_() {
        Vec3 from = m_20182_();
        Vec3 step = m_20184_();
        Vec3 to = from.m_82549_(step);
        HitResult hit = null;
        int parts = (int) Math.ceil(step.length() * 10);
        for (int i = 1; i <= parts && hit == null; i++) {
            Vec3 point = from.m_82549_(step.m_82490_((double) i / parts));
            BlockPos pos = BlockPos.containing(point);
            if (!m_9236_().m_8055_(pos).m_60795_()) {
                hit = new BlockHitResult(pos);
                to = point;
            }
        }
        EntityHitResult entityHit = ProjectileUtil.m_37287_(this, from, to, m_20191_().m_82369_(step).m_82400_(1.0),
                entity -> entity != owner, Double.MAX_VALUE);
        if (entityHit != null) {
            hit = entityHit;
        }
        if (hit != null) {
            m_6532_(hit);
        }
        setPos(from.m_82549_(m_20184_()));
        if (!isNoGravity()) {
            // No air drag is applied here, unlike Minecraft's 0.99 per tick.
            m_20256_(m_20184_().m_82549_(new Vec3(0, -0.03, 0)));
        }
    }
}
