/*
 * Tests the sickle. Using it harvests and replants at age 0 every mature crop within one block on
 * each axis, at one damage per crop. The harvest enchantment widens that reach, creative use costs
 * nothing, and the enchantment fits only the sickle. The last test covers breaking a crop and the
 * sickle's speed and block checks.
 */
package com.ixvavan.gardenfarming.item;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.HostTest;
import com.ixvavan.gardenfarming.enchantment.ModEnchantments;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SickleItemTest extends HostTest {
    private final CropBlock wheat = (CropBlock) Blocks.WHEAT;
    private final ItemStack sickle = new ItemStack(ModItems.SICKLE.get());

    private InteractionResult useOn(Player player, int x, int y, int z) {
        BlockHitResult hit = new BlockHitResult(new Vec3(x, y, z), Direction.UP, new BlockPos(x, y, z), false);
        // This clicks the top face of the block at x,y,z with the main hand.
        return sickle.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    private int age(int x, int y, int z) {
        return at(x, y, z).m_61143_(CropBlock.AGE);
    }

    @Test
    void useOnHarvestsAndReplantsMatureCropsAround() {
        // Mature wheat goes on the centre, a diagonal, one block above and one below, and at x 2,
        // one block out of reach.
        for (int[] p : new int[][] {{0, 0, 0}, {1, 0, 1}, {-1, 1, 0}, {0, -1, -1}, {2, 0, 0}}) {
            set(p[0], p[1], p[2], wheat.m_52289_(7));
        }
        set(1, 0, 0, wheat.m_52289_(3));
        Player player = playerAt(0, 1, 0, sickle);

        assertEquals(InteractionResult.SUCCESS, useOn(player, 0, 0, 0));
        // The four mature crops in reach are replanted at 0. The young crop keeps age 3 and the
        // one at x 2 keeps 7.
        assertEquals(List.of(0, 0, 0, 0, 3, 7), List.of(age(0, 0, 0), age(1, 0, 1), age(-1, 1, 0), age(0, -1, -1), age(1, 0, 0), age(2, 0, 0)));
        assertEquals(4, level.drops.size());
        assertTrue(level.drops.stream().allMatch(stack -> stack.m_150930_(Items.WHEAT_SEEDS)));
        assertEquals(List.of(SoundEvents.f_11838_), level.sounds);
        // One damage per harvested crop gives four, and the whole use plays a single sound.
        assertEquals(4, sickle.getDamageValue());
    }

    @Test
    void harvestWidensTheSquareAndCreativeTakesNoDamage() {
        sickle.m_41663_(ModEnchantments.HARVEST.get(), 1);
        set(2, 0, 2, wheat.m_52289_(7));
        set(3, 0, 0, wheat.m_52289_(7));
        Player player = playerAt(0, 1, 0, sickle);
        player.creative = true;

        assertEquals(InteractionResult.SUCCESS, useOn(player, 0, 0, 0));
        assertEquals(0, age(2, 0, 2));
        assertEquals(7, age(3, 0, 0));
        // A creative player takes no damage.
        assertEquals(0, sickle.getDamageValue());
        // With nothing mature left in reach, the use passes.
        assertEquals(InteractionResult.PASS, useOn(player, 0, 0, 0));
    }

    @Test
    void harvestEnchantmentGoesOnlyOnTheSickle() {
        Enchantment harvest = ModEnchantments.HARVEST.get();
        ItemStack can = new ItemStack(ModItems.WATERING_CAN.get());
        // The enchantment's two level bounds are 1 and 3.
        assertEquals(List.of(1, 3), List.of(harvest.m_44702_(), harvest.m_6586_()));
        assertTrue(harvest.m_6081_(sickle) && harvest.canApplyAtEnchantingTable(sickle));
        // Neither check lets it onto the watering can.
        assertFalse(harvest.m_6081_(can) || harvest.canApplyAtEnchantingTable(can));
    }

    @Test
    void breakingAMatureCropDropsItOnceForOneDamage() {
        BlockState mature = wheat.m_52289_(7), young = wheat.m_52289_(2);
        set(0, 0, 0, mature);
        set(1, 0, 0, young);
        ServerPlayer player = playerAt(0, 1, 0, sickle);

        player.destroyBlock(new BlockPos(0, 0, 0));
        // Breaking mature wheat by hand leaves air and yields a single drop stack for a single
        // damage.
        assertEquals(List.of(Blocks.f_50016_.m_49966_(), 1, 1), List.of(at(0, 0, 0), level.drops.size(), sickle.getDamageValue()));
        // m_6813_ gives false for the young crop.
        assertFalse(sickle.m_41720_().m_6813_(sickle, level, young, new BlockPos(1, 0, 0), player));

        BlockState farmland = Blocks.f_50093_.m_49966_();
        // Speed is 4 on mature crops and 1 on farmland.
        assertEquals(List.of(4.0f, 1.0f), List.of(sickle.m_41720_().m_8102_(sickle, mature), sickle.m_41720_().m_8102_(sickle, farmland)));
        // Young crops count for m_8096_ as well, but farmland does not.
        assertTrue(sickle.m_41720_().m_8096_(young));
        assertFalse(sickle.m_41720_().m_8096_(farmland));
    }
}
