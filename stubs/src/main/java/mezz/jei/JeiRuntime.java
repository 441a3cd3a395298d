package mezz.jei;

import java.util.*;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.*;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.ItemStack;
// Stand-in for JEI's runtime.
public final class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IJeiHelpers, IGuiHelper {
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    /**
     * Only these three hooks run here, while JEI also calls others, such as registerGuiHandlers.
     */
    public void run(IModPlugin plugin) {
        plugin.registerCategories(this);
        plugin.registerRecipes(this);
        plugin.registerRecipeCatalysts(this);
    }
    public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> added) { recipes.computeIfAbsent(recipeType, type -> new ArrayList<>()).addAll(added); }
    public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> recipeType : recipeTypes) { catalysts.computeIfAbsent(recipeType, type -> new ArrayList<>()).add(catalyst); }
    }
    public IDrawable createBlankDrawable(int width, int height) { return new Blank(width, height); }
    /**
     * This gives a blank 16x16 drawable, while JEI's draws the stack.
     */
    public IDrawable createDrawableItemStack(ItemStack stack) { return new Blank(16, 16); }
    private record Blank(int getWidth, int getHeight) implements IDrawable {}
}
