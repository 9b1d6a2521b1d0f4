// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Player {
    public AbstractContainerMenu containerMenu;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        containerMenu = null;
    }

    // breaking a block as the game does: the held item's mineBlock, then the block goes and drops its loot
    public void destroyBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        ItemStack held = m_6844_(EquipmentSlot.MAINHAND);
        held.m_41720_().m_6813_(held, m_9236_(), state, pos, this);
        m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        Block.m_49869_(state, (ServerLevel) m_9236_(), pos, null).forEach(drop -> Block.m_49840_(m_9236_(), pos, drop));
    }
}
