package net.minecraft.world.level.material;

// Stand-in for Minecraft's MapColor.
public final class MapColor {
    /**
     * Carry no colour values.
     */
    public static final MapColor f_283825_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283947_ = new MapColor();
}
