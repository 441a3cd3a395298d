package net.minecraft.server.packs.resources;

// Stand-in for Minecraft's reload listener.
public interface PreparableReloadListener { void reload(ResourceManager resourceManager); }
