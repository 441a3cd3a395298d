package net.minecraft.world.level;

// Stand-in for Minecraft's LevelAccessor.
public interface LevelAccessor { boolean m_5776_(); }
