package net.minecraft.nbt;

// Stand-in for Minecraft's int tag (type 3).
public record IntTag(int value) implements Tag {
    public String toString() { return String.valueOf(value); }
    public byte m_7060_() { return 3; }
    public Tag m_6426_() { return this; }
}
