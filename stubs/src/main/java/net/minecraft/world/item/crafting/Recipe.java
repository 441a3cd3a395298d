package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
// Stand-in for Minecraft's Recipe.
public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);
    ItemStack m_5874_(C container, RegistryAccess registryAccess);
    boolean m_8004_(int width, int height);
    RecipeSerializer<?> m_7707_();
    ResourceLocation m_6423_();
    /**
     * Every slot stays empty, whereas Minecraft's default leaves each item's crafting remainder in
     * its slot.
     */
    default NonNullList<ItemStack> m_7457_(C container) { return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_); }
}
