package net.minecraftforge.registries;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
// Stand-in for Forge's registry interface.
public interface IForgeRegistry<V> {
    ResourceKey<Registry<V>> getRegistryKey();
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Set<ResourceLocation> getKeys();
    void register(ResourceLocation key, V value);
}
