package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;
// Stand-in for JEI's recipe slot builder.
public interface IRecipeSlotBuilder { IRecipeSlotBuilder addItemStack(ItemStack stack); }
