package net.minecraft.util;

// Stand-in for Minecraft's FormattedCharSequence.
@FunctionalInterface
public interface FormattedCharSequence { String text(); }
