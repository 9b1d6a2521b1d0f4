/*
 * Implements a refillable can item that keeps a water amount and a bone meal count as integer tags
 * on its own stack. If m_7203_ finds a source of Fluids.f_76193_ within four blocks, the can gains
 * 50 units, up to 1000. Otherwise a can with water starts a held use, and m_5929_ then drains one
 * unit on every second used tick, moistening nearby farmland and spending stored items on nearby
 * crops. Secondary slot clicks move Items.f_42499_ stacks into and out of the stored count. The
 * display and tooltip overrides read the same tags, and the getters return 0 until a setter first
 * writes them.
 */
package com.ixvavan.gardenfarming.item;

import com.ixvavan.gardenfarming.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WateringCanItem extends Item {
    /**
     * Capacity cap: fills clamp to it, and m_142158_ and the tooltip divide by it.
     */
    private static final int MAX_WATER_AMOUNT = 1000;
    /**
     * Units added per successful fill; for example 980 becomes 1000, not 1030.
     */
    private static final int FILL_AMOUNT = 50;
    /**
     * Water drains on used ticks that are multiples of this, and the pour sound plays on multiples
     * of twice this.
     */
    private static final int WATER_CONSUME_INTERVAL = 2;

    private static final int WATER_CONSUME_AMOUNT = 1;

    private static final String WATER_AMOUNT_TAG = "WaterAmount";
    private static final String BONE_MEAL_COUNT_TAG = "BoneMealCount";
    /**
     * Sets how far the fill ray reaches, in blocks, and the horizontal half-width of the farmland
     * scan, which gives a 9 by 9 area.
     */
    private static final int WATERING_RANGE = 4;

    /**
     * Caps how many farmland blocks are moistened, and separately how many crops are fertilized,
     * in each draining step.
     */
    private static final int BLOCKS_PER_WATERING = 3;
    public WateringCanItem(Properties properties) {
        super(properties);
    }

    /**
     * Handles a secondary click of another stack onto the can. An Items.f_42499_ stack is absorbed
     * whole into the stored count, and the carried stack shrinks by its full size. Returning true
     * consumes the click, while any other stack or action returns false.
     */
    @Override
    public boolean m_142305_(@NotNull ItemStack wateringCan, @NotNull ItemStack otherStack, @NotNull Slot slot,
                            @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access) {
        if (action == ClickAction.SECONDARY && !otherStack.m_41619_() && otherStack.m_150930_(Items.f_42499_)) {
            int toAdd = otherStack.m_41613_();
            addBoneMeal(wateringCan, toAdd);
            otherStack.m_41774_(toAdd);
            playInsertSound(player);
            return true;
        }
        return false;
    }

    /**
     * Handles a secondary click of the can onto a slot. An Items.f_42499_ stack in the slot is
     * absorbed whole, and an empty slot receives stored items as the comment below says. Any other
     * case returns false and changes nothing.
     */
    @Override
    public boolean m_142207_(@NotNull ItemStack wateringCan, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player) {
        ItemStack slotStack = slot.m_7993_();
        if (action == ClickAction.SECONDARY) {
            if (slotStack.m_150930_(Items.f_42499_)) {
                int toAdd = slotStack.m_41613_();
                addBoneMeal(wateringCan, toAdd);
                slotStack.m_41774_(toAdd);
                playInsertSound(player);
                return true;
            } else if (slotStack.m_41619_()) {
                // Empty slot: take out up to one stack of the stored bone meal
                int boneMealCount = getBoneMealCount(wateringCan);
                if (boneMealCount > 0) {
                    // Caps the withdrawal at 64; for example 100 stored puts 64 in the slot and
                    // leaves 36.
                    int toRemove = Math.min(64, boneMealCount);
                    setBoneMealCount(wateringCan, boneMealCount - toRemove);
                    slot.m_5852_(new ItemStack(Items.f_42499_, toRemove));
                    playRemoveSound(player);
                    return true;
                }
            }
        }
        return false;
    }
    private void playInsertSound(Player player) {
        // Pitch is 1.0 plus 0.4 times the difference of two draws from the level's f_46441_
        // source, so it varies from call to call.
        player.m_5496_(SoundEvents.f_184215_, 0.8F,
                1.0F + (player.m_9236_().f_46441_.m_188501_() - player.m_9236_().f_46441_.m_188501_()) * 0.4F);
    }

    private void playRemoveSound(Player player) {
        player.m_5496_(SoundEvents.f_184216_, 0.8F,
                1.0F + (player.m_9236_().f_46441_.m_188501_() - player.m_9236_().f_46441_.m_188501_()) * 0.4F);
    }

    /**
     * Chooses between filling and pouring. A ray runs from the eye position along the look vector
     * and stops only at outlines and source fluids. If it lands on a source of Fluids.f_76193_,
     * the can fills, or returns m_19098_ when already full without starting a use, so a full can
     * aimed at that fluid never pours. Otherwise a can with water starts a held use on this hand,
     * and an empty can returns m_19098_.
     */
    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        // Scales each component of lookVec by WATERING_RANGE to get the end of the ray.
        Vec3 endPos = eyePos.m_82520_(lookVec.f_82479_ * WATERING_RANGE,
                lookVec.f_82480_ * WATERING_RANGE, lookVec.f_82481_ * WATERING_RANGE);

        BlockHitResult fluidHitResult = level.m_45547_(
                new ClipContext(eyePos, endPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, player));

        if (fluidHitResult.m_6662_() == HitResult.Type.BLOCK) {
            FluidState fluidState = level.m_6425_(fluidHitResult.m_82425_());
            if (!fluidState.m_76178_() && fluidState.m_76170_() && fluidState.m_76152_().m_6212_(Fluids.f_76193_)) {
                int currentWater = getWaterAmount(itemStack);
                if (currentWater < MAX_WATER_AMOUNT) {
                    // The stored amount changes only when level.f_46443_ is false, while the sound
                    // and the result below are produced either way.
                    if (!level.f_46443_) {
                        int newWater = Math.min(currentWater + FILL_AMOUNT, MAX_WATER_AMOUNT);
                        setWaterAmount(itemStack, newWater);
                    }
                    level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_11781_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    return InteractionResultHolder.m_19090_(itemStack);
                }
                return InteractionResultHolder.m_19098_(itemStack);
            }
        }

        // Reached when the ray hit no matching source fluid.
        int currentWater = getWaterAmount(itemStack);
        if (currentWater > 0) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemStack);
        }
        return InteractionResultHolder.m_19098_(itemStack);
    }

    /**
     * Returns 0 when the stack has no tag or lacks the key, so a new can reads as empty.
     */
    public static int getWaterAmount(ItemStack stack) {
        if (stack.m_41783_() == null || !stack.m_41782_() || !stack.m_41783_().m_128441_(WATER_AMOUNT_TAG)) {
            return 0;
        }
        return stack.m_41783_().m_128451_(WATER_AMOUNT_TAG);
    }

    /**
     * Writes without clamping, so callers keep the value within 0 to MAX_WATER_AMOUNT, as the fill
     * and drain paths do with min and max.
     */
    public static void setWaterAmount(ItemStack stack, int amount) {
        stack.m_41784_().m_128405_(WATER_AMOUNT_TAG, amount);
    }

    public static int getBoneMealCount(ItemStack stack) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(BONE_MEAL_COUNT_TAG)) {
            return 0;
        }
        return stack.m_41783_().m_128451_(BONE_MEAL_COUNT_TAG);
    }

    public static void setBoneMealCount(ItemStack stack, int count) {
        stack.m_41784_().m_128405_(BONE_MEAL_COUNT_TAG, count);
    }

    /**
     * Adds with no upper bound, and both slot handlers pass the full size of the absorbed stack.
     */
    public static void addBoneMeal(ItemStack stack, int count) {
        int current = getBoneMealCount(stack);
        setBoneMealCount(stack, current + count);
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        // Maps water onto 0 to 13 with rounding: 500 gives 6.5, which rounds to 7, and 1000 gives
        // 13.
        int waterAmount = getWaterAmount(stack);
        return Math.round(13.0F * waterAmount / MAX_WATER_AMOUNT);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        // Same color the tooltip bar fill uses, without its alpha byte.
        return 0x3F76E4;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, List<Component> tooltip, @NotNull TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
    }

    /**
     * Builds a fresh component each time from the current tags, so the snapshot does not follow
     * later changes to the stack.
     */
    @Override
    @NotNull
    public Optional<TooltipComponent> m_142422_(@NotNull ItemStack stack) {
        int waterAmount = getWaterAmount(stack);
        int boneMealCount = getBoneMealCount(stack);
        return Optional.of(new WateringCanTooltipComponent(waterAmount, MAX_WATER_AMOUNT, boneMealCount));
    }

    /**
     * Serves as the starting remaining duration, and m_5929_ subtracts the remaining duration from
     * it to count used ticks.
     */
    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return 72000;
    }

    @Override
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BOW;
    }
    /**
     * Runs the pour and ignores non-player users. An empty can calls m_5810_ on the player and
     * returns. usedTicks counts up from the start: a remaining duration of 71998 gives 2, which is
     * even and positive, so one unit drains and farmland is watered, and at 4, 8 and so on the
     * sound also plays. The usedTicks > 0 test skips tick 0.
     */
    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int remainingUseDuration) {
        if (!(entity instanceof Player player)) return;

        int currentWater = getWaterAmount(stack);
        if (currentWater <= 0) {
            player.m_5810_();
            return;
        }

        int usedTicks = m_8105_(stack) - remainingUseDuration;

        if (usedTicks % WATER_CONSUME_INTERVAL == 0 && usedTicks > 0) {
            // Drain and block changes happen only when level.f_46443_ is false. Particles are
            // requested either way, but spawnWateringParticles acts only on a ServerLevel.
            if (!level.f_46443_) {
                // Clamped at 0 so the stored amount never goes negative.
                int newWater = Math.max(0, currentWater - WATER_CONSUME_AMOUNT);
                setWaterAmount(stack, newWater);

                waterFarmland(level, player, stack);
            }

            spawnWateringParticles(level, player);

            if (usedTicks % (WATER_CONSUME_INTERVAL * 2) == 0) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11778_, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
        }
    }

    /**
     * Aims 1.5 times the look vector's x and z ahead of the player, at a height of m_20186_ plus
     * m_20192_ minus 0.3. Five f_123804_ particles are jittered by random horizontal offsets
     * around that point, then three f_123769_ particles appear half a block lower. Nothing spawns
     * unless the level is a ServerLevel.
     */
    private void spawnWateringParticles(Level level, Player player) {
        Vec3 lookVec = player.m_20252_(1.0F);
        double px = player.m_20185_() + lookVec.f_82479_ * 1.5;
        double py = player.m_20186_() + player.m_20192_() - 0.3;
        double pz = player.m_20189_() + lookVec.f_82481_ * 1.5;

        if (level instanceof ServerLevel serverLevel) {
            for (int i = 0; i < 5; i++) {
                double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.5;
                double offsetY = -level.f_46441_.m_188500_() * 0.5;
                double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.5;

                serverLevel.m_8767_(
                        ParticleTypes.f_123804_,
                        px + offsetX, py, pz + offsetZ,
                        1, 0, offsetY, 0, 0.1
                );
            }
            serverLevel.m_8767_(
                    ParticleTypes.f_123769_,
                    px, py - 0.5, pz,
                    3, 0.3, 0.1, 0.3, 0.1
            );
        }
    }
    // Moistens a few dry farmland blocks around the player and, if bone meal is stored, fertilizes a few crops
    private void waterFarmland(Level level, Player player, ItemStack stack) {
        // Scans the 9 by 9 columns from one block below to one block above the player's block, 243
        // positions in all, and collects both kinds of target in a single pass.
        BlockPos playerPos = player.m_20183_();

        List<BlockPos> farmlandList = new ArrayList<>();
        List<BlockPos> cropList = new ArrayList<>();
        for (int x = -WATERING_RANGE; x <= WATERING_RANGE; x++) {
            for (int z = -WATERING_RANGE; z <= WATERING_RANGE; z++) {
                for (int y = -1; y <= 1; y++) {
                    BlockPos checkPos = playerPos.m_7918_(x, y, z);
                    BlockState blockState = level.m_8055_(checkPos);

                    // Checks both the exact Blocks.f_50093_ block and the FarmBlock type before
                    // reading the property. Only values below 7 are collected, so blocks already
                    // at 7 are left alone.
                    if (blockState.m_60713_(Blocks.f_50093_) &&
                            blockState.m_60734_() instanceof FarmBlock) {

                        int moisture = blockState.m_61143_(FarmBlock.f_53243_);
                        if (moisture < 7) {
                            farmlandList.add(checkPos);
                        }
                    }

                    // A block counts as a crop only if isCatalyzableBlock accepts it and its
                    // m_7370_ check passes for the current state.
                    if (isCatalyzableBlock(blockState) &&
                            blockState.m_60734_() instanceof BonemealableBlock bonemealable) {

                        if (bonemealable.m_7370_(level, checkPos, blockState, false)) {
                            cropList.add(checkPos);
                        }
                    }
                }
            }
        }

        if (!farmlandList.isEmpty()) {
            // Shuffling and then taking the first entries picks up to BLOCKS_PER_WATERING random
            // targets, so repeated steps spread over the whole area.
            Collections.shuffle(farmlandList);

            int count = Math.min(BLOCKS_PER_WATERING, farmlandList.size());

            for (int i = 0; i < count; i++) {
                BlockPos pos = farmlandList.get(i);
                // Re-reads the state, which was captured during the scan, and sets the property to
                // 7 only if the block is still a FarmBlock.
                BlockState state = level.m_8055_(pos);

                if (state.m_60734_() instanceof FarmBlock) {
                    level.m_7731_(pos, state.m_61124_(FarmBlock.f_53243_, 7), 3);

                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(
                                ParticleTypes.f_123761_,
                                pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5,
                                5, 0.3, 0.1, 0.3, 0.1
                        );
                    }
                }
            }
        }

        int boneMealCount = getBoneMealCount(stack);
        // Fertilizing is skipped when nothing is stored. The count is read once here and written
        // back once after the loop.
        if (boneMealCount > 0 && !cropList.isEmpty()) {
            Collections.shuffle(cropList);

            int cropCount = Math.min(BLOCKS_PER_WATERING, cropList.size());
            int boneMealUsed = 0;

            // Stops once as many crops are fertilized as there are stored items; with 2 stored and
            // 5 candidates, cropCount is 3 but the loop ends after 2 successes.
            for (int i = 0; i < cropCount && boneMealCount > boneMealUsed; i++) {
                BlockPos pos = cropList.get(i);
                BlockState state = level.m_8055_(pos);

                // Re-reads and re-checks the state, because a growth step applied earlier in this
                // loop can change nearby blocks.
                if (isCatalyzableBlock(state) && state.m_60734_() instanceof BonemealableBlock bonemealable) {
                    if (bonemealable.m_7370_(level, pos, state, false)) {
                        if (level instanceof ServerLevel serverLevel) {
                            // An item is counted only when m_214167_ passes and m_214148_ runs, so
                            // failed checks cost nothing.
                            if (bonemealable.m_214167_(level, level.f_46441_, pos, state)) {
                                bonemealable.m_214148_(serverLevel, level.f_46441_, pos, state);

                                serverLevel.m_8767_(
                                        ParticleTypes.f_123748_,
                                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                                        5, 0.3, 0.3, 0.3, 0.1
                                );

                                boneMealUsed++;
                            }
                        }
                    }
                }
            }

            if (boneMealUsed > 0) {
                setBoneMealCount(stack, boneMealCount - boneMealUsed);
            }
        }


    }

    /**
     * Accepts any CropBlock, plus any block whose key string from BuiltInRegistries.f_256975_
     * appears in Config.additionalCrops.
     */
    private boolean isCatalyzableBlock(BlockState state) {
        if (state.m_60734_() instanceof CropBlock) {
            return true;
        }

        return Config.additionalCrops.contains(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()).toString());
    }

}
