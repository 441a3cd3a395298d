package net.minecraft.world.item.crafting;

// Stand-in for Minecraft's recipe book category.
public enum CraftingBookCategory { BUILDING, REDSTONE, EQUIPMENT, MISC }
