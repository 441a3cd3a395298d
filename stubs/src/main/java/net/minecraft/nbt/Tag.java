package net.minecraft.nbt;

// Stand-in for Minecraft's NBT tag.
public interface Tag {
    byte m_7060_();
    Tag m_6426_();
}
