package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
// Stand-in for Minecraft's client.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public Player f_91074_;
    public Screen f_91080_;
    public static Minecraft m_91087_() { return INSTANCE; }
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // The size is fixed at 427x240, while the game uses the window's scaled size.
        if (screen != null) { screen.m_6575_(this, 427, 240); }
    }
}
