package net.minecraft.world.item;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.ForgeRegistries;
// Stand-in for Minecraft's Item.
public class Item implements ItemLike {
    private final int maxStackSize;
    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    /**
     * The registry is asked on every call, whereas Minecraft works out the id once and caches it.
     */
    public String m_5524_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + (id == null ? "unregistered" : id.m_135827_() + "." + id.m_135815_());
    }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return id == null ? getClass().getSimpleName() : id.toString();
    }
    public static class Properties {
        private int maxStackSize = 64;
        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
