/*
 * Drives a compost bin placed at the origin of each test's fresh level. The tests cover composting
 * seeds into bone meal, the speed-up with more input and the pause when outputs are full, and the
 * state sent to clients. They also cover the automation handler's slot rules and the menu and
 * screen opened by right-click. Slots 0–26 are inputs and 27–35 outputs, and the menu follows them
 * with the player's 36 slots.
 */
package com.ixvavan.gardenfarming.block;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.HostTest;
import com.ixvavan.gardenfarming.block.entity.CompostbinBlockEntity;
import com.ixvavan.gardenfarming.client.CompostGuiScreen;
import com.ixvavan.gardenfarming.world.inventory.CompostGuiMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class CompostbinTest extends HostTest {
    private final BlockPos pos = new BlockPos(0, 0, 0);
    /**
     * Field initialisers run in order, so the bin is placed before items reads its handler.
     */
    private final CompostbinBlockEntity bin = place();
    private final ItemStackHandler items = bin.getItemHandler();

    private CompostbinBlockEntity place() {
        set(0, 0, 0, ModBlocks.COMPOSTBIN.get().m_49966_());
        // Placing the block creates its block entity at pos, and the cast expects the bin type
        // there.
        return (CompostbinBlockEntity) level.m_7702_(pos);
    }

    private int count(int slot) {
        return items.getStackInSlot(slot).m_41613_();
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    private ServerPlayer openAs() {
        ServerPlayer player = playerAt(0.5, 1, 2.5, ItemStack.f_41583_);
        BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 1, 0.5), Direction.UP, pos, false);
        assertEquals(InteractionResult.CONSUME, ModBlocks.COMPOSTBIN.get().m_6227_(at(0, 0, 0), level, pos, player, InteractionHand.MAIN_HAND, hit));
        return player;
    }

    @Test
    void eightCompostablesBecomeOneBoneMealAndBreakingDropsEverything() {
        items.setStackInSlot(3, new ItemStack(Items.WHEAT_SEEDS, 8));
        // The loop is capped at 10000 ticks so that a stalled bin fails the asserts instead of
        // hanging.
        for (int i = 0; i < 10000 && count(3) > 0; i++) {
            level.tick();
        }
        assertEquals(0, count(3));
        assertTrue(items.getStackInSlot(27).m_150930_(Items.f_42499_));
        // Eight seeds make exactly one bone meal, which lands in the first output slot, 27.
        assertEquals(1, count(27));

        items.setStackInSlot(0, new ItemStack(Items.WHEAT, 2));
        set(0, 0, 0, Blocks.f_50016_.m_49966_());
        // Replacing the block with air removes the block entity and drops both stacks, the input
        // before the output.
        assertNull(level.m_7702_(pos));
        assertEquals("[2 minecraft:wheat, 1 minecraft:bone_meal]", level.drops.toString());
    }

    @Test
    void moreItemsCompostFasterAndFullOutputsPause() {
        items.setStackInSlot(0, new ItemStack(Items.WHEAT_SEEDS, 5));
        tick(399);
        // With 5 items the multiplier is 1.0 and nothing is consumed in 399 ticks. The first seed
        // goes on tick 400.
        assertEquals(List.of(5, 1.0f), List.of(count(0), bin.getCurrentSpeedMultiplier()));
        tick(1);
        assertEquals(4, count(0));

        items.setStackInSlot(0, new ItemStack(Items.WHEAT_SEEDS, 27));
        tick(132);
        // Raising the count to 27 gives 3.0, and the next seed goes on tick 133 instead of 400.
        assertEquals(List.of(27, 3.0f), List.of(count(0), bin.getCurrentSpeedMultiplier()));
        tick(1);
        assertEquals(26, count(0));

        for (int slot = 27; slot < 36; slot++) {
            items.setStackInSlot(slot, new ItemStack(Items.f_42499_, 64));
        }
        // With all nine outputs at 64 the bin makes no progress: 500 ticks pass and slot 0 stays
        // at 26.
        tick(500);
        assertEquals(26, count(0));
    }

    @Test
    void stateIsSavedLoadedAndSentToTheClient() {
        items.setStackInSlot(2, new ItemStack(Items.WHEAT_SEEDS, 27));
        items.setStackInSlot(30, new ItemStack(Items.f_42499_, 4));
        tick(10);
        CompostbinBlockEntity copy = new CompostbinBlockEntity(pos, at(0, 0, 0));
        // A second bin is loaded from the update packet's tag, as a client would get it. Count and
        // multiplier must match, and so must m_187482_ of both.
        copy.m_142466_(((ClientboundBlockEntityDataPacket) bin.m_58483_()).getTag());
        assertEquals(List.of(27, 3.0f), List.of(copy.getTotalCompostableItems(), copy.getCurrentSpeedMultiplier()));
        assertEquals(copy.m_187482_(), bin.m_187482_());
    }

    @Test
    void automationPutsOnlyCompostablesIntoInputsAndTakesOnlyOutputs() {
        IItemHandler handler = bin.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).resolve().orElseThrow();
        ItemStack iron = new ItemStack(Items.IRON_INGOT, 3), seeds = new ItemStack(Items.WHEAT_SEEDS, 3);
        // A refused insert returns the very same stack: iron into an input, and seeds into an
        // output.
        assertSame(iron, handler.insertItem(0, iron, false));
        assertSame(seeds, handler.insertItem(27, seeds, false));
        // The empty result means all three seeds went in.
        assertTrue(handler.insertItem(0, seeds, false).m_41619_());
        assertEquals(3, count(0));
        // Inputs can't be extracted through the handler.
        assertTrue(handler.extractItem(0, 3, false).m_41619_());

        items.setStackInSlot(27, new ItemStack(Items.f_42499_, 5));
        // Outputs can be extracted: 2 of the 5 bone meal leave slot 27, so 3 remain.
        assertEquals(2, handler.extractItem(27, 2, false).m_41613_());
        assertEquals(3, count(27));
    }

    @Test
    void rightClickOpensTheMenuWhereShiftClickSortsItems() {
        ServerPlayer player = openAs();
        CompostGuiMenu menu = assertInstanceOf(CompostGuiMenu.class, player.containerMenu);
        assertInstanceOf(CompostGuiScreen.class, MenuScreens.screen);
        assertEquals(List.of(SoundEvents.f_11725_), level.sounds);
        // The menu holds 36 bin slots plus 36 player slots.
        assertEquals(72, menu.f_38839_.size());

        player.getInventory().m_6836_(9, new ItemStack(Items.WHEAT_SEEDS, 10));
        player.getInventory().m_6836_(10, new ItemStack(Items.IRON_INGOT, 2));
        // Menu slot 36 is player inventory slot 9, and shift-clicking it moves all ten seeds into
        // bin slot 0.
        menu.m_7648_(player, 36);
        // Iron isn't compostable, so shift-clicking it moves nothing, returns empty and leaves 2
        // in slot 10.
        assertTrue(menu.m_7648_(player, 37).m_41619_());
        assertEquals(List.of(10, 0, 2), List.of(count(0), player.getInventory().m_8020_(9).m_41613_(), player.getInventory().m_8020_(10).m_41613_()));

        items.setStackInSlot(27, new ItemStack(Items.f_42499_, 5));
        menu.m_7648_(player, 27);
        // Shift-clicking an output sends all 5 bone meal to the player, where they land in
        // inventory slot 8.
        assertEquals(List.of(0, 5), List.of(count(27), player.getInventory().m_8020_(8).m_41613_()));
        // Output slots refuse items placed by hand.
        assertFalse(menu.f_38839_.get(27).m_5857_(new ItemStack(Items.f_42499_)));

        assertTrue(menu.m_6875_(player));
        player.setPos(0.5, 1, 9);
        // At z 9 the player is about 8.5 blocks from the bin and the menu is no longer valid.
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void screenDrawsTheBinAndClosingPlaysTheCloseSound() {
        ServerPlayer player = openAs();
        items.setStackInSlot(0, new ItemStack(Items.WHEAT_SEEDS, 10));
        GuiGraphics graphics = new GuiGraphics();
        MenuScreens.screen.m_88315_(graphics, 0, 0, 0);
        // Drawing order is background fill, texture, items, titles, then the bin labels. The panel
        // is centred in 427×240: (427 − 176) / 2 rounds down to 125 and (240 − 197) / 2 to 21. The
        // seeds sit at panel-relative 8,18, that is 133,39.
        assertEquals(List.of("fill 0,0 to 427,240 #c0101010", "blit garden_farming:textures/gui/compost_gui.png at 125,21 size 176x197",
                "item 10 minecraft:wheat_seeds at 133,39", "text block.garden_farming.compostbin at 8,6 #404040",
                "text container.inventory at 8,103 #404040", "text Items: 10 at 8,75 #404040", "text x1.00 at 138,75 #404040"), graphics.drawn);

        tick(1);
        graphics.drawn.clear();
        MenuScreens.screen.m_88315_(graphics, 0, 0, 0);
        // Index 6 is the speed label. One tick with ten seeds gives x1.45, between the 1.0 at 5
        // items and the 3.0 at 27.
        assertEquals("text x1.45 at 138,75 #404040", graphics.drawn.get(6));

        player.closeContainer();
        // Only the newest sound is checked, and closing plays the other of the two.
        assertEquals(SoundEvents.f_11724_, level.sounds.get(level.sounds.size() - 1));
    }
}
