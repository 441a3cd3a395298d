package net.minecraft.resources;

import net.minecraft.core.Registry;
// Stand-in for Minecraft's ResourceKey.
public final class ResourceKey<T> {
    private final ResourceLocation location;
    private ResourceKey(ResourceLocation location) { this.location = location; }
    /**
     * Each call makes a new key, while Minecraft interns them.
     */
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { return new ResourceKey<>(location); }
    public ResourceLocation m_135782_() { return location; }
    public String toString() { return location.toString(); }
}
