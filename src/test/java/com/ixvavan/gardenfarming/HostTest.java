/*
 * Serves as the base for the mod's tests. StandInHost.load runs once per test class. The level
 * field belongs to the instance, which JUnit by default creates anew for each test method, so
 * placed blocks, drops and sounds don't pass from one test to the next.
 */
package com.ixvavan.gardenfarming;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.BeforeAll;

// The mod as the host loads it (once), and a fresh level for each test.
public abstract class HostTest {
    protected final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        StandInHost.load();
    }

    protected ServerPlayer playerAt(double x, double y, double z, ItemStack held) {
        // The player is bound to this test's level, so its actions land there.
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        return player;
    }

    protected void set(int x, int y, int z, BlockState state) {
        // Flag 3 combines Minecraft's neighbour-update and client-update flags.
        level.m_7731_(new BlockPos(x, y, z), state, 3);
    }

    protected BlockState at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }
}
