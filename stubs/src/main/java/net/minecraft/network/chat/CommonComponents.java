package net.minecraft.network.chat;

// Stand-in for Minecraft's common components.
public final class CommonComponents {
    public static final Component f_263701_ = Component.m_237113_(" ");
    private CommonComponents() {}
}
