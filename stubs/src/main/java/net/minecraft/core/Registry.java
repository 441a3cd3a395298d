package net.minecraft.core;

// Stand-in for Minecraft's Registry type.
public interface Registry<T> {}
