// Stand-in for Forge's NetworkHooks: client and server are one process here, so opening
// a screen also does what the client does with the packet: its menu from the buffer, then its screen.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int id = ++lastContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        player.containerMenu = menu;
        FriendlyByteBuf buffer = new FriendlyByteBuf().m_130064_(pos);
        MenuScreens.open(menu.menuType.create(id, player.getInventory(), buffer), player.getInventory(), provider.m_5446_());
    }
}
