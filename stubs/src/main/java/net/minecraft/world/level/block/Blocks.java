package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
// Stand-in for Minecraft's Blocks.
public final class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    private Blocks() {}
}
