package net.minecraft.util.profiling;

// Stand-in for Minecraft's profiler.
public interface ProfilerFiller {}
