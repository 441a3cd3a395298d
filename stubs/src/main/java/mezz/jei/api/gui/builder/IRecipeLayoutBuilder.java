package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;
// Stand-in for JEI's recipe layout builder.
public interface IRecipeLayoutBuilder { IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y); }
