// Stand-in for Forge's registry keys.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Forge holds registries here, not keys.
     */
    public static final ResourceKey<Item> ITEMS = new ResourceKey<>();
    public static final ResourceKey<EntityType<?>> ENTITY_TYPES = new ResourceKey<>();
}
