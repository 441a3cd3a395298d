package net.minecraft.client.renderer.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
// Stand-in for Minecraft's item model properties.
public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new ConcurrentHashMap<>();
    private ItemProperties() {}
    public static ClampedItemPropertyFunction register(Item item, ResourceLocation id, ClampedItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, key -> new ConcurrentHashMap<>()).put(id, function);
        return function;
    }
    /**
     * There are no built-in properties such as damage here, while the game checks those first.
     */
    public static ClampedItemPropertyFunction m_117829_(Item item, ResourceLocation id) { return PROPERTIES.getOrDefault(item, Map.of()).get(id); }
}
