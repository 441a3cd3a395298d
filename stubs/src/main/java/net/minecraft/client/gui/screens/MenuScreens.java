package net.minecraft.client.gui.screens;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
// Stand-in for Minecraft's menu screen registry.
@SuppressWarnings("unchecked")
public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<AbstractContainerMenu, ?>> SCREENS = new ConcurrentHashMap<>();
    private MenuScreens() {}
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) { SCREENS.put(type, (ScreenConstructor<AbstractContainerMenu, ?>) constructor); }
    /**
     * An unregistered type throws NullPointerException here, while the game logs a warning and
     * opens nothing.
     */
    public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) { return SCREENS.get(type).m_96214_(menu, inventory, title); }
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
