package net.minecraft.nbt;

// Stand-in for Minecraft's string tag (type 8).
public record StringTag(String value) implements Tag {
    public String toString() { return '"' + value + '"'; }
    public byte m_7060_() { return 8; }
    public Tag m_6426_() { return this; }
}
