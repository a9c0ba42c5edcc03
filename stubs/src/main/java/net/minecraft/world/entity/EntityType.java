// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final BiFunction<EntityType<T>, Level, T> factory;
    final float width;
    final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level) {
        return factory.apply(this, level);
    }

    public static class Builder<T extends Entity> {
        private final BiFunction<EntityType<T>, Level, T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(BiFunction<EntityType<T>, Level, T> factory) {
            this.factory = factory;
        }

        /**
         * The category is not kept, unlike Minecraft's builder.
         */
        public static <T extends Entity> Builder<T> m_20704_(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This and the next setter ignore their argument, where Minecraft's builder stores it.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public EntityType<T> m_20712_(String name) {
            return new EntityType<>(factory, width, height);
        }
    }
}
