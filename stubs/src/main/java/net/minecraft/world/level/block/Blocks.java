// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(0.0F);
    public static final Block STONE = new Block(1.5F);
    public static final Block BEDROCK = new Block(-1.0F);
}
