/*
 * Registers three table menu types under project_babylon_jewelry: jewelry, reforge and refinement.
 * Each is built by IForgeMenuType.create from the menu's constructor that takes an int, an
 * Inventory and a FriendlyByteBuf. Each table menu's other constructor calls .get() on one of
 * these RegistryObjects. So register must have run on the mod event bus before any table menu can
 * be built.
 */
package com.zentaza.projectbabylonjewelry.init;

import com.zentaza.projectbabylonjewelry.menu.JewelryTableMenu;
import com.zentaza.projectbabylonjewelry.menu.RefinementTableMenu;
import com.zentaza.projectbabylonjewelry.menu.ReforgeTableMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PBJMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "project_babylon_jewelry");

    /**
     * JewelryTableMenu::new resolves to the FriendlyByteBuf overload here, because that is the
     * shape the factory asks for.
     */
    public static final RegistryObject<MenuType<JewelryTableMenu>> JEWELRY_TABLE_MENU = MENUS.register("jewelry_table_menu",
            () -> IForgeMenuType.create(JewelryTableMenu::new));
    public static final RegistryObject<MenuType<ReforgeTableMenu>> REFORGE_TABLE_MENU = MENUS.register("reforge_table_menu",
            () -> IForgeMenuType.create(ReforgeTableMenu::new));
    public static final RegistryObject<MenuType<RefinementTableMenu>> REFINEMENT_TABLE_MENU = MENUS.register("refinement_table_menu",
            () -> IForgeMenuType.create(RefinementTableMenu::new));

    private PBJMenus() {
    }

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
