/*
 * Holds the input, catalyst and output stacks of one displayed recipe.
 */
package com.zentaza.projectbabylonjewelry.client.jei;

import net.minecraft.world.item.ItemStack;

public record GemDustJeiRecipe(ItemStack input, ItemStack catalyst, ItemStack output) {
}
