package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's crafting grid of a crafting table or the inventory.
public class TransientCraftingContainer implements CraftingContainer {
    private final NonNullList<ItemStack> items;
    /**
     * The menu is ignored, so changes never reach it, while Minecraft's grid calls the menu's
     * slotsChanged.
     */
    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) { this.items = NonNullList.m_122780_(width * height, ItemStack.f_41583_); }
    public int m_6643_() { return items.size(); }
    public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_8020_(int index) { return items.get(index); }
    public ItemStack m_7407_(int index, int count) { return net.minecraft.world.ContainerHelper.m_18969_(items, index, count); }
    public ItemStack m_8016_(int index) { return net.minecraft.world.ContainerHelper.m_18966_(items, index); }
    public void m_6836_(int index, ItemStack stack) { items.set(index, stack); }
    public void m_6596_() {}
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { items.clear(); }
}
