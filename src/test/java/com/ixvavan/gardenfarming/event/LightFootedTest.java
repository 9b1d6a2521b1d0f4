/*
 * Exercises the light-footed enchantment through posted Forge events. A living-tick event for the
 * wearer marks and moistens farmland near them. A trample event is cancelled on protected farmland
 * or when the wearer tramples. Each test lays a 7×7 farmland patch at its own x. The tests show
 * protection ending when the boots come off, and a spot that stops being farmland being released
 * within 100 ticks.
 */
package com.ixvavan.gardenfarming.event;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.HostTest;
import com.ixvavan.gardenfarming.enchantment.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

// ModEvents keeps its protection across levels, so each test farms its own spot
class LightFootedTest extends HostTest {

    private Player wearerAt(int x) {
        ItemStack boots = new ItemStack(Items.IRON_INGOT);
        boots.m_41663_(ModEnchantments.LIGHT_FOOTED.get(), 1);
        // 0.9375 is the top of a farmland block, which is 15/16 high.
        Player player = playerAt(x + 0.5, 0.9375, 0.5, ItemStack.f_41583_);
        player.setItemSlot(EquipmentSlot.FEET, boots);
        // This lays dry farmland at y 0, from x − 3 to x + 3 and from z −3 to 3.
        for (int dx = -3; dx <= 3; dx++) {
            for (int z = -3; z <= 3; z++) {
                set(x + dx, 0, z, Blocks.f_50093_.m_49966_());
            }
        }
        return player;
    }

    private void tick(Player player) {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(player));
    }

    private boolean trampleCanceled(Player player, int x, int z) {
        BlockPos pos = new BlockPos(x, 0, z);
        // Forge's post returns true when a listener cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new BlockEvent.FarmlandTrampleEvent(level, pos, level.m_8055_(pos), 1.5F, player));
    }

    @Test
    void wearerNeverTramplesAndKeepsTheFarmlandUnderItMoistAndSafe() {
        Player wearer = wearerAt(1000), other = playerAt(1000, 1, 0, ItemStack.f_41583_);
        tick(wearer);

        // One tick moistens the diagonal two blocks out to 7 but leaves x − 3 dry at 0, so the
        // area reaches two blocks.
        assertEquals(7, at(998, 0, -2).m_61143_(FarmBlock.f_53243_));
        assertEquals(0, at(997, 0, 0).m_61143_(FarmBlock.f_53243_));
        // A stranger is stopped at 1002,2, inside that square, but not at 997,0, outside it.
        assertTrue(trampleCanceled(other, 1002, 2));
        assertFalse(trampleCanceled(other, 997, 0));
        // The wearer is stopped even outside the protected square.
        assertTrue(trampleCanceled(wearer, 997, 0));
    }

    @Test
    void protectionEndsWhenTheBootsComeOffAndLapsedSpotsAreLetGo() {
        Player wearer = wearerAt(2000), other = playerAt(2000, 1, 0, ItemStack.f_41583_);
        tick(wearer);
        wearer.setItemSlot(EquipmentSlot.FEET, ItemStack.f_41583_);
        tick(wearer);
        // One tick without the boots drops the protection at once.
        assertFalse(trampleCanceled(other, 2000, 0));

        wearer = wearerAt(3000);
        level.tick();
        tick(wearer);
        set(3000, 0, 0, Blocks.f_50016_.m_49966_());
        // The farmland at 3000 is gone, so wearer ticks no longer renew it. It stays protected at
        // times 1 and 50 and is released by 100, while 3001, still farmland, stays protected.
        for (int time : new int[] {1, 50, 100}) {
            while (level.m_46467_() < time) {
                level.tick();
            }
            tick(wearer);
            assertEquals(time < 100, ModEvents.isFarmlandProtected(new BlockPos(3000, 0, 0)));
        }
        assertTrue(ModEvents.isFarmlandProtected(new BlockPos(3001, 0, 0)));
    }

    @Test
    void theClientSideTickLeavesProtectionToTheServer() {
        // Level(true) is the client side, and a tick there protects nothing.
        Player client = new Player(new Level(true));
        client.setPos(4000.5, 0.9375, 0.5);
        // wearerAt lays its farmland in the test's server level, so the client level gets its own
        // block below.
        client.setItemSlot(EquipmentSlot.FEET, wearerAt(4000).m_6844_(EquipmentSlot.FEET));
        client.m_9236_().m_7731_(new BlockPos(4000, 0, 0), Blocks.f_50093_.m_49966_(), 3);
        tick(client);
        assertFalse(ModEvents.isFarmlandProtected(new BlockPos(4000, 0, 0)));
    }
}
