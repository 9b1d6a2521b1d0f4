// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    // what does not fit is handed back
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack)
                || !existing.m_41619_() && !ItemStack.isSameItemSameTags(stack, existing)) {
            return stack;
        }
        int count = Math.min(Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_(), stack.m_41613_());
        if (count <= 0) {
            return stack;
        }
        if (!simulate) {
            stacks.set(slot, stack.copyWithCount(existing.m_41613_() + count));
            onContentsChanged(slot);
        }
        // A full fit returns a zero-count copy, where Forge returns ItemStack.EMPTY.
        return stack.copyWithCount(stack.m_41613_() - count);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int count = Math.min(amount, existing.m_41613_());
        if (count <= 0) {
            return ItemStack.f_41583_;
        }
        if (!simulate) {
            stacks.set(slot, existing.copyWithCount(existing.m_41613_() - count));
            onContentsChanged(slot);
        }
        return existing.copyWithCount(count);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                // One "Slot"+i key per filled slot, where Forge writes an Items list and a Size.
                nbt.m_128365_("Slot" + i, stacks.get(i).save(new CompoundTag()));
            }
        }
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        for (int i = 0; i < stacks.size(); i++) {
            // The size stays fixed; Forge resizes from the saved Size.
            stacks.set(i, nbt.m_128441_("Slot" + i) ? ItemStack.of(nbt.m_128469_("Slot" + i)) : ItemStack.f_41583_);
        }
    }
}
