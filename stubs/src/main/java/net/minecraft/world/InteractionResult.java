// Stand-in for Minecraft's use results.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS
}
