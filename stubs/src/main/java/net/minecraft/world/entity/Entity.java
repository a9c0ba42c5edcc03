// Stand-in for Minecraft's entity, with simple block collision.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 movement = new Vec3(0, 0, 0);
    private float xRot;
    private float yRot;
    private boolean noGravity;
    private boolean onGround;
    private boolean removed;
    public boolean f_19812_;
    public boolean f_19862_;
    public boolean f_19863_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(position);
    }

    public void setPos(Vec3 position) {
        this.position = position;
    }

    public Vec3 m_20184_() {
        return movement;
    }

    public void m_20256_(Vec3 movement) {
        this.movement = movement;
    }

    public void m_20334_(double x, double y, double z) {
        movement = new Vec3(x, y, z);
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public float m_146909_() {
        return xRot;
    }

    public float m_146908_() {
        return yRot;
    }

    public void setRot(float xRot, float yRot) {
        this.xRot = xRot;
        this.yRot = yRot;
    }

    /**
     * Ignores partialTicks and uses the current rotation, where Minecraft blends the previous and
     * current rotation for a partial tick.
     */
    public Vec3 m_20252_(float partialTicks) {
        return direction(xRot, yRot);
    }

    // Degrees to a unit vector: yaw 0 faces +z, yaw -90 faces +x, pitch 90 faces down.
    protected static Vec3 direction(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float m_20206_() {
        return type.height;
    }

    public AABB m_20191_() {
        return boxAt(position);
    }

    private AABB boxAt(Vec3 at) {
        double half = type.width / 2.0;
        return new AABB(at.f_82479_ - half, at.f_82480_, at.f_82481_ - half,
                at.f_82479_ + half, at.f_82480_ + type.height, at.f_82481_ + half);
    }

    public Vec3 m_20299_(float partialTicks) {
        return position.m_82549_(new Vec3(0, 0.85 * type.height, 0));
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_20096_() {
        return onGround;
    }

    // Gravity, then one axis at a time; a blocked axis is not taken, sets its flag and loses its speed.
    public void m_8119_() {
        // Every entity falls and moves here, with 0.08 gravity and 0.98 drag on all three axes;
        // Minecraft's base entity tick does not move the entity, and its living entities use other
        // horizontal drag.
        if (!noGravity) {
            movement = movement.m_82549_(new Vec3(0, -0.08, 0));
        }
        boolean blockedY = move(1, movement.f_82480_);
        boolean blockedX = move(0, movement.f_82479_);
        boolean blockedZ = move(2, movement.f_82481_);
        onGround = blockedY && movement.f_82480_ < 0;
        f_19863_ = blockedY;
        f_19862_ = blockedX || blockedZ;
        movement = new Vec3(blockedX ? 0 : movement.f_82479_, blockedY ? 0 : movement.f_82480_,
                blockedZ ? 0 : movement.f_82481_).m_82490_(0.98);
    }

    // Landing rests on the top of the block met.
    private boolean move(int axis, double distance) {
        int steps = (int) Math.ceil(Math.abs(distance) / 0.25);
        for (int i = 0; i < steps; i++) {
            double step = distance / steps;
            Vec3 next = position.m_82549_(new Vec3(axis == 0 ? step : 0, axis == 1 ? step : 0, axis == 2 ? step : 0));
            if (insideBlock(boxAt(next))) {
                if (axis == 1 && step < 0) {
                    position = new Vec3(next.f_82479_, Math.floor(next.f_82480_) + 1, next.f_82481_);
                }
                return true;
            }
            position = next;
        }
        return false;
    }

    /**
     * Any block that is not air counts as a full cube, unlike Minecraft, which collides with each
     * block's own shape.
     */
    private boolean insideBlock(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++) {
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++) {
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++) {
                    if (!level.m_8055_(new BlockPos(x, y, z)).m_60795_()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
