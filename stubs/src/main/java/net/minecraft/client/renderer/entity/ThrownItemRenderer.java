// Stand-in for Minecraft's thrown item renderer; this host draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class ThrownItemRenderer<T extends Entity> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
    }
}
