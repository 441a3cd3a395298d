package net.minecraft.core;

// Stand-in for Minecraft's block position.
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;
    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public boolean equals(Object other) { return other instanceof BlockPos pos && pos.x == x && pos.y == y && pos.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * This gives "1, 2, 3", while the game's form is "BlockPos{x=1, y=2, z=3}".
     */
    public String toString() { return x + ", " + y + ", " + z; }
}
