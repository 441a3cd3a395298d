package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
// Stand-in for Minecraft's server player.
public class ServerPlayer extends Player {
    public ServerPlayer(Level level) { super(level); }
    public void m_8119_() {
        super.m_8119_();
        if (!f_36096_.m_6875_(this)) { m_6915_(); }
    }
}
