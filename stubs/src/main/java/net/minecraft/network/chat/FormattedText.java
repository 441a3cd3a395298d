package net.minecraft.network.chat;

// Stand-in for Minecraft's FormattedText.
public interface FormattedText { String getString(); }
