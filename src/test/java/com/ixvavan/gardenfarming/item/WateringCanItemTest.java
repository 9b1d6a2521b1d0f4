/*
 * Tests the watering can. Using it above water adds 50 ml up to 1000. Holding use spends water to
 * moisten farmland and spends stored bone meal on crops, but only on listed blocks where it takes.
 * Bone meal goes in and out by clicks on inventory slots, and the bar and tooltip show both
 * amounts. Each test has a fresh can held by a player at 0.5,1,0.5, and use() turns the player
 * straight down before every use.
 */
package com.ixvavan.gardenfarming.item;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.HostTest;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class WateringCanItemTest extends HostTest {
    private final WateringCanItem can = (WateringCanItem) ModItems.WATERING_CAN.get();
    private final ItemStack stack = new ItemStack(can);
    private final ServerPlayer player = playerAt(0.5, 1, 0.5, stack);

    // counts the bone meal it takes; `takes` says whether bone meal succeeds on it
    static class Bush extends Block implements BonemealableBlock {
        final boolean takes;
        int fed;

        Bush(boolean takes) {
            super(Properties.m_284310_());
            this.takes = takes;
        }

        /**
         * This always answers true, so only m_214167_ differs between bushes.
         */
        public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
            return true;
        }

        public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
            return takes;
        }

        /**
         * Each call is counted, so the test sees how much bone meal each bush got.
         */
        public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
            fed++;
        }
    }

    private InteractionResult use() {
        // A pitch of 90 looks straight down at the block under the player.
        player.setRot(0, 90);
        return can.m_7203_(level, player, InteractionHand.MAIN_HAND).getResult();
    }

    private void holdUse(int ticks) {
        use();
        for (int i = 0; i < ticks; i++) {
            // Each call is one tick of holding use.
            player.tickUsingItem();
        }
    }

    private long moistFarmland() {
        // Counts fully moist farmland (moisture 7) within x and z −4..4 at y 0.
        return IntStream.rangeClosed(-4, 4).boxed()
                .flatMap(x -> IntStream.rangeClosed(-4, 4).mapToObj(z -> at(x, 0, z)))
                .filter(state -> state.m_60713_(Blocks.f_50093_) && state.m_61143_(FarmBlock.f_53243_) == 7).count();
    }

    @Test
    void fillsFiftyMillilitresFromWaterUpToAThousand() {
        set(0, 0, 0, Blocks.f_49990_.m_49966_());
        // The water at 0,0,0 below the player gives 50 ml and plays the fill sound.
        assertEquals(InteractionResult.SUCCESS, use());
        assertEquals(50, WateringCanItem.getWaterAmount(stack));
        assertEquals(List.of(SoundEvents.f_11781_), level.sounds);

        WateringCanItem.setWaterAmount(stack, 980);
        // 980 + 50 is capped at 1000, and a full can passes and keeps 1000.
        use();
        assertEquals(1000, WateringCanItem.getWaterAmount(stack));
        assertEquals(InteractionResult.PASS, use());
        assertEquals(1000, WateringCanItem.getWaterAmount(stack));
    }

    @Test
    void wateringMoistensThreeFarmlandAStepAndBoneMealsCrops() {
        for (int x = -1; x <= 1; x++) {
            for (int z = 0; z <= 1; z++) {
                set(x, 0, z, Blocks.f_50093_.m_49966_());
            }
        }
        set(0, 1, 1, Blocks.WHEAT.m_49966_());
        set(1, 1, 1, Blocks.WHEAT.m_49966_());
        WateringCanItem.setWaterAmount(stack, 2);
        WateringCanItem.setBoneMealCount(stack, 5);

        // After three held ticks 1 ml is gone, three farmland are moist, and two bone meal went to
        // the two wheat.
        holdUse(3);
        assertEquals(1, WateringCanItem.getWaterAmount(stack));
        assertEquals(3, moistFarmland());
        assertEquals(3, WateringCanItem.getBoneMealCount(stack));
        assertTrue(at(0, 1, 1).m_61143_(CropBlock.AGE) > 0 && at(1, 1, 1).m_61143_(CropBlock.AGE) > 0);
        assertTrue(((ServerLevel) level).particles.contains(ParticleTypes.f_123748_));

        IntStream.range(0, 2).forEach(i -> player.tickUsingItem());
        // Two more ticks empty the can, and all six farmland of the 3×2 patch are moist.
        assertEquals(0, WateringCanItem.getWaterAmount(stack));
        assertEquals(6, moistFarmland());
        player.tickUsingItem();
        // With no water left, the next tick ends the use.
        assertFalse(player.isUsingItem());
    }

    @Test
    void boneMealIsSpentOnlyOnListedBlocksWhereItTakes() {
        Bush listed = new Bush(true), barren = new Bush(false), unlisted = new Bush(true);
        // Two bushes use vanilla ids and one uses the test's own id.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft:sweet_berry_bush"), listed);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft:cocoa"), barren);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("garden_farming_test:bush"), unlisted);
        set(0, 1, 1, listed.m_49966_());
        set(-1, 1, 1, barren.m_49966_());
        set(1, 1, 1, unlisted.m_49966_());
        WateringCanItem.setWaterAmount(stack, 10);
        WateringCanItem.setBoneMealCount(stack, 5);

        holdUse(3);
        // Only the listed bush that takes bone meal is fed. The listed barren bush and the
        // unlisted bush get nothing.
        assertEquals(List.of(1, 0, 0), List.of(listed.fed, barren.fed, unlisted.fed));
        // 5 − 1 leaves 4, so a refused bush costs nothing.
        assertEquals(4, WateringCanItem.getBoneMealCount(stack));
    }

    @Test
    void storesBoneMealClickedOntoItOrItOntoAStackAndGivesBackAStack() {
        ItemStack boneMeal = new ItemStack(Items.f_42499_, 10);
        Slot canSlot = new Slot(new SimpleContainer(1), 0, 0, 0);
        // Left-clicking with bone meal on the cursor does nothing, while right-clicking takes all
        // 10 into the can.
        assertFalse(can.m_142305_(stack, boneMeal, canSlot, ClickAction.PRIMARY, player, null));
        assertTrue(can.m_142305_(stack, boneMeal, canSlot, ClickAction.SECONDARY, player, null));
        assertTrue(boneMeal.m_41619_());

        Slot slot = new Slot(new SimpleContainer(1), 0, 0, 0);
        slot.m_5852_(new ItemStack(Items.f_42499_, 60));
        // Right-clicking the can on a slot of 60 takes all of it: 10 + 60 = 70.
        assertTrue(can.m_142207_(stack, slot, ClickAction.SECONDARY, player));
        assertEquals(70, WateringCanItem.getBoneMealCount(stack));

        slot.m_5852_(ItemStack.f_41583_);
        // On an empty slot the can hands back one full stack of 64, leaving 70 − 64 = 6.
        assertTrue(can.m_142207_(stack, slot, ClickAction.SECONDARY, player));
        assertEquals(64, slot.m_7993_().m_41613_());
        assertEquals(6, WateringCanItem.getBoneMealCount(stack));
        // This gives two insert sounds, then one remove sound.
        assertEquals(List.of(SoundEvents.f_184215_, SoundEvents.f_184215_, SoundEvents.f_184216_), level.sounds);
    }

    @Test
    void barAndTooltipShowTheWaterAndTheBoneMeal() {
        WateringCanItem.setWaterAmount(stack, 500);
        assertTrue(can.m_142522_(stack));
        // 500 of 1000 ml gives 7, half of the 13-pixel bar rounded up.
        assertEquals(List.of(7, 0x3F76E4), List.of(can.m_142158_(stack), can.m_142159_(stack)));

        GuiGraphics graphics = new GuiGraphics();
        // The client tooltip is built from the can's tooltip data through the factory event.
        ClientTooltipComponent tooltip = RegisterClientTooltipComponentFactoriesEvent.create(can.m_142422_(stack).orElseThrow());
        tooltip.m_183452_(new Font(), 0, 0, graphics);
        // With water only, the tooltip is 18 high.
        assertEquals(18, tooltip.m_142103_());
        assertEquals(List.of("fill 20,3 to 50,13 #ff3f76e4", "text (500/1000 ml) at 84,5 #ffffff"), graphics.drawn.subList(3, 5));

        WateringCanItem.setBoneMealCount(stack, 3);
        tooltip = RegisterClientTooltipComponentFactoriesEvent.create(can.m_142422_(stack).orElseThrow());
        tooltip.m_183452_(new Font(), 0, 0, graphics);
        // Bone meal adds a 22-pixel row, 18 + 22 = 40, and its count is the last text drawn.
        assertEquals(40, tooltip.m_142103_());
        assertEquals("text 3 at 20,24 #ffffff", graphics.drawn.get(graphics.drawn.size() - 1));
    }
}
