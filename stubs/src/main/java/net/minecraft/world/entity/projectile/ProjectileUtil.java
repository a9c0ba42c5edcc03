// Stand-in for Minecraft's projectile helper.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistSq) {
        Entity nearest = null;
        double nearestSq = maxDistSq;
        double length = to.m_82554_(from);
        Vec3 direction = to.m_82546_(from).m_82541_();
        for (Entity entity : shooter.m_9236_().m_6249_(shooter, box, filter)) {
            // Samples the ray every 0.1 blocks instead of Minecraft's exact box clip, so thin
            // boxes can be missed.
            for (double d = 0; d <= length && d * d <= nearestSq; d += 0.1) {
                if (entity.m_20191_().contains(from.m_82549_(direction.m_82490_(d)))) {
                    nearest = entity;
                    nearestSq = d * d;
                }
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
