package net.minecraftforge.registries;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
// Stand-in for Forge's registry.
@SuppressWarnings("unchecked")
public final class ForgeRegistry<V> implements Registry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) { return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key.m_135782_(), id -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key)); }
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * Unknown ids give null here, while Forge's defaulted registries, such as blocks and items,
     * return their default entry.
     */
    public V getValue(ResourceLocation id) { return values.get(id); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
    public void register(ResourceLocation id, V value) {
        if (values.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate registration " + id + " in " + key); }
        keys.put(value, id);
    }
}
