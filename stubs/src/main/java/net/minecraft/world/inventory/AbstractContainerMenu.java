// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    public void m_6877_(Player player) {
    }

    // first tops up stacks of the same item, then fills empty slots that take the stack
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // This loop merges any matching stack and may fill several empty slots; Minecraft's
        // version merges only stackable items and stops after filling one empty slot.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.m_41619_(); i++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.m_7993_();
                boolean fits = pass == 0 ? !there.m_41619_() && ItemStack.isSameItemSameTags(stack, there)
                        : there.m_41619_() && slot.m_5857_(stack);
                int count = fits ? Math.min(slot.m_5866_(stack) - there.m_41613_(), stack.m_41613_()) : 0;
                if (count > 0) {
                    if (pass == 0) {
                        there.m_41769_(count);
                        stack.m_41774_(count);
                    } else {
                        slot.m_5852_(stack.split(count));
                    }
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        return moved;
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        BlockPos pos = access.pos();
        double dx = player.m_20185_() - (pos.m_123341_() + 0.5);
        double dy = player.m_20186_() - (pos.m_123342_() + 0.5);
        double dz = player.m_20189_() - (pos.m_123343_() + 0.5);
        return access.level().m_8055_(pos).m_60713_(block) && dx * dx + dy * dy + dz * dz <= 64.0;
    }
}
