/*
 * Mod entry point. The constructor hands the mod event bus to ModItems, ModEntities and
 * ModCreativeTabs, in that order, and then subscribes GravityEventHandler to Forge's game bus. A
 * nested subscriber on the mod bus, marked for the client, has the black hole entity drawn with
 * the thrown-item renderer.
 */
package com.lanronix.gravitydisruptor;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge loads.
 */
@Mod("gravitydisruptor")
public class GravityDisruptor {

    public GravityDisruptor() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);

        // Registering the class rather than an instance hooks only its static handler methods.
        MinecraftForge.EVENT_BUS.register(GravityEventHandler.class);
    }

    @Mod.EventBusSubscriber(modid = "gravitydisruptor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The entity type is read through get() here, so this runs only after the registry
            // event has filled it.
            event.registerEntityRenderer(ModEntities.BLACK_HOLE.get(), ThrownItemRenderer::new);
        }
    }
}
