package com.ixvavan.gardenfarming.world.inventory;

import com.ixvavan.gardenfarming.block.entity.CompostbinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

// Menu for the compost bin GUI.
// Creates slots matching the block entity's item handler.
// 27 input slots in 3 rows of 9, plus a row of 9 output slots.
public class CompostGuiMenu extends AbstractContainerMenu {

    /**
     * The block entity, level and position are captured once here; the validity check at the end
     * uses the level and position, not fresh lookups.
     */
    private final CompostbinBlockEntity blockEntity;
    private final Level level;
    private final BlockPos pos;

    // Client constructor - block entity is looked up from the block position in FriendlyByteBuf.
    public CompostGuiMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        this(id, inventory, getBlockEntity(inventory, extraData));
    }

    // Server constructor - block entity is passed directly.
    public CompostGuiMenu(int id, Inventory inventory, CompostbinBlockEntity blockEntity) {
        super(ModMenuTypes.COMPOST_GUI.get(), id);

        // Only the server path can pass null, because the client path's lookup throws instead of
        // returning null.
        if (blockEntity == null) {
            throw new IllegalStateException("Block entity is null!");
        }

        this.blockEntity = blockEntity;
        this.level = blockEntity.m_58904_();
        this.pos = blockEntity.m_58899_();

        // The level and position feed the ContainerLevelAccess built in m_6875_, so a block entity
        // with no level cannot back this menu.
        if (level == null) {
            throw new IllegalStateException("Level is null!");
        }

        // Create slots
        // 27 slots in 3 rows of 9
        // Slot position: (8 + col * 18, 18 + row * 18)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Row-major numbering, so row 1, col 2 gives handler slot 11. Handler slots 0-26
                // are input and 27-35 output, so menu index equals handler index for the first 36
                // slots.
                int slotIndex = col + row * 9;
                // 18-pixel pitch; col 8 gives x = 152 and row 2 gives y = 54.
                int x = 8 + col * 18;
                int y = 18 + row * 18;

                this.m_38897_(new SlotItemHandler(blockEntity.getItemHandler(), slotIndex, x, y) {
                    @Override
                    public boolean m_5857_(ItemStack stack) {
                        return CompostbinBlockEntity.isCompostable(stack);
                    }
                });
            }
        }

        // Output slots
        for (int i = 0; i < 9; i++) {
            // All nine outputs sit on one row at y = 86; i = 8 maps to handler slot 35.
            this.m_38897_(new SlotItemHandler(blockEntity.getItemHandler(), 27 + i, 8 + i * 18, 86) {
                @Override
                public boolean m_5857_(ItemStack stack) {
                    return false; // Cannot place items in the output slots
                }
            });
        }

        // Player inventory slots
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9-35 become menu slots 36-62, the range m_7648_ treats as the
                // player's.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 115 + row * 18));
            }
        }
        // The hotbar uses inventory indices 0-8 and is added last, as menu slots 63-71.
        for (int slot = 0; slot < 9; slot++) {
            this.m_38897_(new Slot(inventory, slot, 8 + slot * 18, 173));
        }
    }

    /**
     * Runs on the client with the position written into extraData. It throws if the block entity
     * there is missing or of another type, so it never returns null.
     */
    private static CompostbinBlockEntity getBlockEntity(Inventory inventory, FriendlyByteBuf extraData) {
        Level level = inventory.f_35978_.m_9236_();
        BlockPos pos = extraData.m_130135_();

        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof CompostbinBlockEntity compostbin) {
            return compostbin;
        }

        throw new IllegalStateException("Block entity at " + pos + " is not correct!");
    }

    public CompostbinBlockEntity getBlockEntity() {
        return blockEntity;
    }

    // Quick move (shift-click) implementation.
    // Compost bin slots: input 0-26, output 27-35
    // Player inventory: 36 and up
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The copy taken before moving is returned; the empty stack is returned whenever nothing
        // moved.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();

            // Try to move item from compost bin to player inventory
            if (index < 36) {
                // Both input and output slots (below 36) move into the player slots, 36 up to the
                // last menu slot.
                if (!this.m_38903_(slotStack, 36, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Try to move compostable items from player inventory to compost bin
                if (CompostbinBlockEntity.isCompostable(slotStack)) {
                    // Only the input range 0-26 is targeted, so outputs never receive
                    // shift-clicked items; non-compostables stay where they are.
                    if (!this.m_38903_(slotStack, 0, 27, false)) {
                        return ItemStack.f_41583_;
                    }
                } else {
                    return ItemStack.f_41583_;
                }
            }

            // A fully moved stack is replaced by the empty stack; a partly moved one leaves the
            // slot holding the remainder.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // The close sound plays after the base close logic has run.
        blockEntity.playCloseSound();
    }

    @Override
    public boolean m_6875_(Player player) {
        // The check compares the block at the stored level and position with the block entity's
        // current block.
        return m_38889_(ContainerLevelAccess.m_39289_(level, pos),
                         player,
                         blockEntity.m_58900_().m_60734_());
    }
}
