/*
 * Defines one creative tab under the gravitydisruptor namespace, with the gravity cannon as its
 * icon and the cannon, gravity gun and black hole sphere as its entries. register must be called
 * with an event bus for the deferred entry to take effect.
 */
package com.lanronix.gravitydisruptor;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "gravitydisruptor");

    /**
     * Both the icon supplier and the display lambda call get() on ModItems entries, so they rely
     * on item registration having filled those objects first.
     */
    public static final RegistryObject<CreativeModeTab> GRAVITY_TAB = CREATIVE_MODE_TABS.register("gravity_tab",
            () -> CreativeModeTab.builder().m_257737_(() -> new ItemStack(ModItems.GRAVITY_CANNON.get()))
                    .m_257941_(Component.m_237115_("creativetab.gravity_tab"))
                    .m_257501_((pParameters, pOutput) -> {
                        pOutput.m_246326_(ModItems.GRAVITY_CANNON.get());
                        pOutput.m_246326_(ModItems.GRAVITY_GUN.get());
                        pOutput.m_246326_(ModItems.BLACK_HOLE_SPHERE.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
