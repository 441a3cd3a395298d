package net.minecraft.world.item.crafting;

import net.minecraft.world.inventory.CraftingContainer;
// Stand-in for Minecraft's crafting recipe.
public interface CraftingRecipe extends Recipe<CraftingContainer> {}
