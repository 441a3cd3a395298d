package net.minecraft;

// Stand-in for Minecraft's ChatFormatting.
public enum ChatFormatting {
    /**
     * Six colours only; Minecraft defines more.
     */
    GOLD(0xFFAA00),
    GRAY(0xAAAAAA),
    BLUE(0x5555FF),
    GREEN(0x55FF55),
    LIGHT_PURPLE(0xFF55FF),
    WHITE(0xFFFFFF);
    private final int color;
    ChatFormatting(int color) { this.color = color; }
    public Integer m_126665_() { return color; }
}
