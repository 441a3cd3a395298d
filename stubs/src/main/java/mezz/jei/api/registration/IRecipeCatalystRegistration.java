package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;
// Stand-in for JEI's catalyst registration.
public interface IRecipeCatalystRegistration { void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... recipeTypes); }
