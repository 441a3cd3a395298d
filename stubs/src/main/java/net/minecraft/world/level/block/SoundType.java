package net.minecraft.world.level.block;

// Stand-in for Minecraft's SoundType.
public final class SoundType {
    /**
     * These carry no sounds, unlike Minecraft's.
     */
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56742_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
}
