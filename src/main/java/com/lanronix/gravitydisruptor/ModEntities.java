/*
 * Registers the black_hole entity type under the gravitydisruptor namespace. BlackHoleProjectile's
 * shooter and position constructors read it through BLACK_HOLE.get(), so register must be attached
 * to the event bus before they are used.
 */
package com.lanronix.gravitydisruptor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "gravitydisruptor");

    /**
     * BlackHoleProjectile::new resolves to the constructor taking an EntityType and a Level, the
     * only one that fits the factory shape.
     */
    public static final RegistryObject<EntityType<BlackHoleProjectile>> BLACK_HOLE = ENTITIES.register("black_hole",
            () -> EntityType.Builder.<BlackHoleProjectile>m_20704_(BlackHoleProjectile::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f)
                    .m_20702_(4).m_20717_(10)
                    .m_20712_("black_hole"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
