package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
// Stand-in for Minecraft's client game mode: a menu button click reaches the player's open
// server menu directly, as the server would handle the packet.
public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }
    public void m_105208_(int containerId, int buttonId) {
        Player player = minecraft.f_91074_;
        AbstractContainerMenu menu = player.f_36096_;
        if (menu.f_38840_ == containerId && menu.m_6875_(player) && menu.m_6366_(player, buttonId)) { menu.m_38946_(); }
    }
}
