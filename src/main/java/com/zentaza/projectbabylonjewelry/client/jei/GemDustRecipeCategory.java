/*
 * Defines the JEI category that shows each GemDustJeiRecipe as three slots in a row: input,
 * catalyst and output. The constructor builds a blank background of WIDTH by HEIGHT and an icon
 * from the bowl and mortar item. setRecipe places the stacks, and draw paints slot frames plus a
 * fourth region between catalyst and output, all taken from the vanilla furnace texture. The
 * recipe type comes from PBJJeiPlugin, so both classes must agree on it.
 */
package com.zentaza.projectbabylonjewelry.client.jei;

import com.zentaza.projectbabylonmaterials.init.PBMItems;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class GemDustRecipeCategory implements IRecipeCategory<GemDustJeiRecipe> {
    private static final ResourceLocation FURNACE_TEXTURE = new ResourceLocation(
            "minecraft",
            "textures/gui/container/furnace.png"
    );
    /**
     * Wide enough for the last slot frame, which is drawn at x 91 and is 18 wide, so it ends at
     * 109.
     */
    private static final int WIDTH = 118;
    private static final int HEIGHT = 54;

    private final IDrawable background;
    private final IDrawable icon;

    public GemDustRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createBlankDrawable(WIDTH, HEIGHT);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(PBMItems.BOWL_AND_MORTAR.get()));
    }

    @Override
    public RecipeType<GemDustJeiRecipe> getRecipeType() {
        return PBJJeiPlugin.GEM_DUST_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("item.project_babylon_materials.gem_dust");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, GemDustJeiRecipe recipe, IFocusGroup focuses) {
        // Each slot coordinate is one more than the matching drawSlot position in draw, so moving
        // a slot means moving its frame too.
        builder.addSlot(RecipeIngredientRole.INPUT, 10, 19).addItemStack(recipe.input());
        builder.addSlot(RecipeIngredientRole.CATALYST, 46, 19).addItemStack(recipe.catalyst());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 92, 19).addItemStack(recipe.output());
    }

    @Override
    public void draw(
            GemDustJeiRecipe recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        drawSlot(guiGraphics, 9, 18);
        drawSlot(guiGraphics, 45, 18);
        drawSlot(guiGraphics, 91, 18);
        // Drawn at x 67, between the catalyst frame that ends at 63 and the output frame that
        // starts at 91; its width of 24 ends exactly at 91.
        guiGraphics.m_280218_(FURNACE_TEXTURE, 67, 19, 176, 14, 24, 17);
    }

    private static void drawSlot(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.m_280218_(FURNACE_TEXTURE, x, y, 7, 83, 18, 18);
    }
}
