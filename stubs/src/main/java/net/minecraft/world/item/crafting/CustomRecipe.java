package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
// Stand-in for Minecraft's special crafting recipe base.
public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    /**
     * The category is dropped here; Minecraft keeps it for the recipe book.
     */
    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) { this.id = id; }
    public ResourceLocation m_6423_() { return id; }
}
