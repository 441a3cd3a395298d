package net.minecraftforge.common.extensions;

import net.minecraft.world.inventory.*;
// Stand-in for Forge's menu type extension.
public interface IForgeMenuType<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(MenuType.Factory<T> factory) { return new MenuType<>(factory); }
}
