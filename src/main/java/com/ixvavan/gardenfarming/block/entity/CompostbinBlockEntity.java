/*
 * Runs a 36-slot compost bin: slots 0 to 26 take input and slots 27 to 35 hold output. On each
 * tick where level.f_46443_ is false, tick checks the input for items that isCompostable accepts
 * and sets a speed multiplier from their total count. It then advances a progress counter and,
 * once that reaches 400 divided by the multiplier, calls processComposting to take one item from
 * the first compostable input stack. Every eighth item taken adds one Items.f_42499_ to the output
 * slots. Automation reaches the inventory through CompostItemHandler, which inserts only into
 * input slots and extracts only from output slots, while getItemHandler hands the unwrapped
 * handler to the menu. Progress, the consumed count and the multiplier are saved alongside the
 * inventory.
 */
package com.ixvavan.gardenfarming.block.entity;

import com.ixvavan.gardenfarming.Config;
import com.ixvavan.gardenfarming.world.inventory.CompostGuiMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompostbinBlockEntity extends BlockEntity implements MenuProvider {
    // 基础堆肥时间（tick）= 约20秒
    private static final int BASE_COMPOST_TIME = 400;
    // 每8个物品产生1个骨粉
    public static final int ITEMS_PER_BONE_MEAL = 8;
    // 输入槽位数量
    private static final int INPUT_SLOTS = 27;
    // 输出槽位数量
    private static final int OUTPUT_SLOTS = 9;
    // 总槽位数量
    private static final int TOTAL_SLOTS = INPUT_SLOTS + OUTPUT_SLOTS;
    // 最大加速倍数
    private static final float MAX_SPEED_BOOST = 3.0f;

    /**
     * Single backing store for all 36 slots, and the CompostItemHandler wrapper shares this same
     * instance. Its isItemValid limits inputs to compostable stacks, and onContentsChanged runs
     * whenever the handler's own methods change a slot.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(TOTAL_SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            CompostbinBlockEntity.this.m_6596_();
            if (!CompostbinBlockEntity.this.f_58857_.m_5776_()) {
                CompostbinBlockEntity.this.f_58857_.m_7260_(
                    CompostbinBlockEntity.this.f_58858_,
                    CompostbinBlockEntity.this.m_58900_(),
                    CompostbinBlockEntity.this.m_58900_(),
                    3
                );
            }
        }

        // Refusing every output slot means output only fills through code that does not consult
        // this check; addBoneMeal uses setStackInSlot or edits the slot's stack directly.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // 输入槽：只允许可堆肥物品
            if (slot < INPUT_SLOTS) {
                return isCompostable(stack);
            }
            // 输出槽：不允许手动放入
            return false;
        }
    };

    /**
     * Stays empty until onLoad replaces it, so getCapability called before then yields an empty
     * optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();
    /**
     * Counts ticks of work toward the next conversion. It resets to 0 after each conversion and
     * whenever the input holds nothing compostable.
     */
    private int compostingProgress = 0;
    // 已消耗的物品计数（满8个产生骨粉）
    private int totalItemsConsumed = 0;
    // 当前速度倍数
    private float currentSpeedMultiplier = 1.0f;

    /**
     * Calls ModBlockEntities.COMPOSTBIN.get(), so the block entity type must already be registered
     * when an instance is built.
     */
    public CompostbinBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.COMPOSTBIN.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.garden_farming.compostbin");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // 播放打开音效
        playOpenSound();
        // playOpenSound runs on every m_7208_ call, before the menu is constructed.
        return new CompostGuiMenu(id, inventory, this);
    }

    /**
     * 播放打开音效
     */
    public void playOpenSound() {
        // Uses the same guard as tick: nothing plays when f_58857_ is null or f_46443_ is set.
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11725_, SoundSource.BLOCKS, 0.5f, f_58857_.f_46441_.m_188501_() * 0.1f + 0.9f);
        }
    }

    /**
     * 播放关闭音效
     */
    public void playCloseSound() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11724_, SoundSource.BLOCKS, 0.5f, f_58857_.f_46441_.m_188501_() * 0.1f + 0.9f);
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, so every face exposes the same restricted wrapper.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // 返回代理handler，只允许自动化从输出槽提取
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    // ====================================================================
    // 代理ItemHandler，控制自动化的访问权限
    // ====================================================================
    private static class CompostItemHandler implements IItemHandler {
        /**
         * Holds the outer handler itself, so inserts and extracts made through this wrapper still
         * trigger the outer onContentsChanged.
         */
        private final ItemStackHandler internalHandler;

        public CompostItemHandler(ItemStackHandler internalHandler) {
            this.internalHandler = internalHandler;
        }

        @Override
        public int getSlots() {
            return internalHandler.getSlots();
        }

        @Override
        public @NotNull ItemStack getStackInSlot(int slot) {
            return internalHandler.getStackInSlot(slot);
        }

        @Override
        public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
            // 只允许插入到输入槽（0-26），且必须是可堆肥物品
            if (slot < INPUT_SLOTS) {
                // Returning the whole stack tells the caller nothing was inserted. The delegated
                // insertItem repeats this check through the outer isItemValid.
                if (!isCompostable(stack)) {
                    return stack;  // 拒绝不可堆肥物品
                }
                return internalHandler.insertItem(slot, stack, simulate);
            }
            // 完全禁止向输出槽插入
            return stack;
        }

        @Override
        public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
            // 只允许从输出槽（27-35）提取
            if (slot < INPUT_SLOTS) {
                // Automation can never pull from input slots. Slots 27 to 35 are passed straight
                // through to the backing handler.
                return ItemStack.f_41583_;  // 完全禁止从输入槽提取
            }
            return internalHandler.extractItem(slot, amount, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return internalHandler.getSlotLimit(slot);
        }

        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            if (slot < INPUT_SLOTS) {
                return isCompostable(stack);
            }
            return false;  // 输出槽不允许任何插入
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // 创建代理handler，限制自动化的访问
        lazyItemHandler = LazyOptional.of(() -> new CompostItemHandler(itemHandler));
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional lets holders of this capability drop their reference once the
        // entity's capabilities are invalidated.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        // Writes four keys. m_142466_ reads the same names back, so a rename must change both
        // methods.
        nbt.m_128365_("inventory", itemHandler.serializeNBT());
        nbt.m_128405_("compostingProgress", compostingProgress);
        nbt.m_128405_("totalItemsConsumed", totalItemsConsumed);
        nbt.m_128350_("currentSpeedMultiplier", currentSpeedMultiplier);
        super.m_183515_(nbt);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        itemHandler.deserializeNBT(nbt.m_128469_("inventory"));
        compostingProgress = nbt.m_128451_("compostingProgress");
        totalItemsConsumed = nbt.m_128451_("totalItemsConsumed");
        currentSpeedMultiplier = nbt.m_128457_("currentSpeedMultiplier");
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public void drops() {
        // Copies every slot, input and output alike, into a SimpleContainer of the same size, then
        // passes it to Containers.m_19002_ with this entity's level and position.
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * Steps run in a fixed order: an early exit, a reset when nothing is compostable, a multiplier
     * update, a pause when output is full, then progress. For example, 27 items give a multiplier
     * of 3.0, so the threshold is (int)(400 / 3.0) = 133 ticks. Eight conversions per output item
     * then take 1064 ticks.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, CompostbinBlockEntity blockEntity) {
        if (level.f_46443_) {
            return;
        }

        boolean hasCompostableItems = blockEntity.hasCompostableItems();
        
        // 如果没有可堆肥物品，不进行堆肥
        if (!hasCompostableItems) {
            // Any partial progress is lost as soon as the input holds no compostable item.
            blockEntity.compostingProgress = 0;
            blockEntity.currentSpeedMultiplier = 1.0f;
            return;
        }

        // 更新速度倍数
        blockEntity.updateSpeedMultiplier();

        // 检查是否有输出空间（没空间就暂停）
        if (!blockEntity.hasOutputSpace()) {
            // Progress is kept while paused, so work resumes where it stopped once an output slot
            // frees up.
            return;
        }

        // 增加堆肥进度（加速倍数只缩短所需时间）
        blockEntity.compostingProgress++;
        
        // 计算实际堆肥时间（受速度倍数影响）
        int currentCompostTime = (int) (BASE_COMPOST_TIME / blockEntity.currentSpeedMultiplier);

        // 如果进度足够，转换物品
        if (blockEntity.compostingProgress >= currentCompostTime) {
            // The test uses >= because a rising multiplier can lower the threshold below progress
            // already built up.
            blockEntity.compostingProgress = 0;
            blockEntity.processComposting();
        }

        // 标记更新
        blockEntity.m_6596_();
    }

    /**
     * 根据输入槽中可堆肥物品总数更新速度倍数
     */
    private void updateSpeedMultiplier() {
        // The count is summed over all items in the input slots, not over slots. Example: 16 items
        // give (16 - 5) / 22 = 0.5, then 1 + 0.5 * 2 = 2.0, so a conversion takes 200 ticks.
        int itemCount = getCompostableItemCount();
        
        // 超过5个物品开始加速，27个物品时达到最大速度
        if (itemCount <= 5) {
            currentSpeedMultiplier = 1.0f;
        } else {
            // 从1.0线性增加到MAX_SPEED_BOOST
            float progress = (itemCount - 5) / 22f;
            currentSpeedMultiplier = 1.0f + progress * (MAX_SPEED_BOOST - 1.0f);
            // This cap matters because the count can pass 27. With 64 items, 1 + (59 / 22) * 2 is
            // about 6.36, and the cap lowers it to 3.0.
            currentSpeedMultiplier = Math.min(currentSpeedMultiplier, MAX_SPEED_BOOST);
        }
    }

    /**
     * 获取输入槽中可堆肥物品的总数
     */
    private int getCompostableItemCount() {
        int count = 0;
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            // isCompostable is checked again here because the config lists can change after items
            // were inserted; stacks it now rejects add nothing to the count.
            if (!stack.m_41619_() && isCompostable(stack)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * 检查是否有可堆肥的物品
     */
    private boolean hasCompostableItems() {
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            // Stops at the first compostable stack, unlike getCompostableItemCount, which scans
            // all 27 input slots.
            if (!stack.m_41619_() && isCompostable(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理堆肥转换
     */
    private void processComposting() {
        // 找一个可堆肥物品转换
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            // Always takes from the lowest-index compostable stack, and only one item per call,
            // because of the return below.
            if (!stack.m_41619_() && isCompostable(stack)) {
                // 消耗1个物品
                stack.m_41774_(1);
                // This count carries over between calls and is saved in NBT, so progress toward
                // the next output item survives reloads.
                totalItemsConsumed++;

                // 每消耗8个物品产生1个骨粉
                if (totalItemsConsumed >= ITEMS_PER_BONE_MEAL) {
                    totalItemsConsumed = 0;
                    // Space is always available here: hasOutputSpace passed earlier in the same
                    // tick, and processComposting only changes input slots.
                    addBoneMeal();
                }
                return;
            }
        }
    }

    /**
     * 检查输出槽是否有空间
     */
    private boolean hasOutputSpace() {
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack outputStack = itemHandler.getStackInSlot(i);
            if (outputStack.m_41619_()) {
                return true;
            }
            // Uses the same two conditions as addBoneMeal's two passes, so whenever this returns
            // true, addBoneMeal finds a slot.
            if (outputStack.m_41720_() == Items.f_42499_ && outputStack.m_41613_() < outputStack.m_41741_()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 向输出槽添加骨粉
     */
    private void addBoneMeal() {
        // 先尝试堆叠到已有的骨粉
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack outputStack = itemHandler.getStackInSlot(i);
            // The first pass tops up an existing stack, lowest index first, before a new stack is
            // started in an empty slot.
            if (outputStack.m_41720_() == Items.f_42499_ && outputStack.m_41613_() < outputStack.m_41741_()) {
                outputStack.m_41769_(1);
                return;
            }
        }

        // 如果没有骨粉或者已满，找一个空槽
        for (int i = INPUT_SLOTS; i < TOTAL_SLOTS; i++) {
            ItemStack outputStack = itemHandler.getStackInSlot(i);
            if (outputStack.m_41619_()) {
                itemHandler.setStackInSlot(i, new ItemStack(Items.f_42499_, 1));
                return;
            }
        }
    }

    /**
     * 检查物品是否可堆肥
     * 只参考：Minecraft堆肥物品 + 堆肥箱白名单，排除：堆肥箱黑名单
     */
    public static boolean isCompostable(ItemStack stack) {
        // 先检查黑名单（优先级最高）
        if (Config.compostBinBlacklist != null && Config.compostBinBlacklist.contains(stack.m_41720_())) {
            // The blacklist wins, so an item in both lists is rejected. While Config.onLoad has
            // not run, both sets are null and only ComposterBlock.f_51914_ decides.
            return false;
        }

        // 检查白名单（优先级第二）
        if (Config.compostBinWhitelist != null && Config.compostBinWhitelist.contains(stack.m_41720_())) {
            // Accepts items absent from ComposterBlock.f_51914_, as long as they are not
            // blacklisted.
            return true;
        }

        // 参考Minecraft堆肥物品（优先级最后）
        return ComposterBlock.f_51914_.containsKey(stack.m_41720_());
    }

    /**
     * 获取ItemHandler（供Menu使用）
     */
    public ItemStackHandler getItemHandler() {
        // Returns the unwrapped handler, so its callers skip CompostItemHandler's extraction rule
        // and see only itemHandler's own isItemValid.
        return itemHandler;
    }

    /**
     * 获取当前速度倍数（供GUI使用）
     */
    public float getCurrentSpeedMultiplier() {
        // Holds the value from the last tick, or the loaded value if no tick has run since
        // loading.
        return currentSpeedMultiplier;
    }

    /**
     * 获取可堆肥物品总数（供GUI使用）
     */
    public int getTotalCompostableItems() {
        // Recounts all 27 input slots on every call rather than caching the total.
        return getCompostableItemCount();
    }
}
