// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public AbstractContainerMenu containerMenu;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        containerMenu = null;
    }
}
