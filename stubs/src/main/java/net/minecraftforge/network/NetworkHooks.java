package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
// Stand-in for Forge's screen opening: client and server share this process, so the server menu
// becomes the player's open menu and the client menu and its screen are built at once.
public final class NetworkHooks {
    private static int lastContainerId;
    private NetworkHooks() {}
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int containerId = ++lastContainerId;
        AbstractContainerMenu menu = provider.m_7208_(containerId, player.m_150109_(), player);
        player.f_36096_ = menu;
        AbstractContainerMenu clientMenu = menu.m_6772_().create(containerId, player.m_150109_(), new FriendlyByteBuf().m_130064_(pos));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(MenuScreens.create(menu.m_6772_(), clientMenu, player.m_150109_(), provider.m_5446_()));
    }
}
