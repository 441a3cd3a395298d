package net.minecraft.network.chat;

// Stand-in for Minecraft's Style.
public record Style(TextColor color) {
    public static final Style f_131099_ = new Style(null);
    public TextColor m_131135_() { return color; }
}
