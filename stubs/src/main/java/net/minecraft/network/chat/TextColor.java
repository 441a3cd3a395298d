package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
// Stand-in for Minecraft's TextColor.
public record TextColor(int value) {
    public static TextColor m_131270_(ChatFormatting formatting) { return new TextColor(formatting.m_126665_()); }
}
