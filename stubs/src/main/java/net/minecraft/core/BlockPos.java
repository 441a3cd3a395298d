package net.minecraft.core;

// Stand-in for Minecraft's block position.
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
}
