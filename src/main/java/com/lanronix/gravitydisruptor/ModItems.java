/*
 * Registers the three items under the gravitydisruptor namespace. ModCreativeTabs and
 * BlackHoleProjectile look them up with get(), so register must be attached to the event bus
 * before those lookups run.
 */
package com.lanronix.gravitydisruptor;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gravitydisruptor");

    /**
     * Both gun items pass m_41487_(1) while the sphere passes m_41487_(16); each gun item keeps a
     * UUID in its stack's tag between uses.
     */
    public static final RegistryObject<Item> GRAVITY_CANNON = ITEMS.register("gravity_cannon", 
            () -> new GravityCannonItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GRAVITY_GUN = ITEMS.register("gravity_gun", 
            () -> new GravityGunItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> BLACK_HOLE_SPHERE = ITEMS.register("black_hole_sphere", 
            () -> new BlackHoleSphereItem(new Item.Properties().m_41487_(16)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
