/*
 * Implements a sickle as an iron-tier sword that harvests and replants mature crops. A right-click
 * on the server scans a square three layers tall, whose radius comes from the Harvest level. Each
 * mature crop in it drops its loot and is reset to age 0, and the sickle is charged one durability
 * per crop. Breaking a mature crop costs one durability, and crops get a fixed mining speed of 4
 * against 1 elsewhere.
 */
package com.ixvavan.gardenfarming.item;

import com.ixvavan.gardenfarming.enchantment.HarvestEnchantment;
import com.ixvavan.gardenfarming.enchantment.ModEnchantments;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class SickleItem extends SwordItem {
    private static final Tier SICKLE_TIER = Tiers.IRON;
    
    public SickleItem(Properties properties) {
        // The 3 and -2.4f are the attack damage modifier and attack speed handed to SwordItem on
        // top of the iron tier.
        super(SICKLE_TIER, 3, -2.4f, properties);
    }
    
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos centerPos = context.m_8083_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        
        // Nothing happens without a player or when level.m_5776_() is true; tryHarvestCrop
        // additionally requires a ServerLevel.
        if (player == null || level.m_5776_()) {
            return InteractionResult.PASS;
        }
        
        // An unenchanted sickle gives level 0 and radius 1: 3x3 columns times 3 heights makes 27
        // positions. Level 3 gives radius 4: 9x9x3 makes 243 positions.
        int harvestLevel = EnchantmentHelper.m_44843_(ModEnchantments.HARVEST.get(), stack);
        int harvestRadius = HarvestEnchantment.getHarvestRadius(harvestLevel);
        
        boolean harvestedAny = false;
        Set<BlockPos> harvestedPositions = new HashSet<>();
        int durabilityConsumed = 0;
        
        // Harvest a square around the clicked block, one block up and down included
        for (int x = -harvestRadius; x <= harvestRadius; x++) {
            for (int z = -harvestRadius; z <= harvestRadius; z++) {
                BlockPos checkPos = centerPos.m_7918_(x, 0, z);
                
                // Checking y-1 to y+1 catches crops whether the player clicked the crop itself or
                // the block beneath it.
                for (int yOffset = -1; yOffset <= 1; yOffset++) {
                    BlockPos currentPos = checkPos.m_7918_(0, yOffset, 0);
                    
                    if (!harvestedPositions.contains(currentPos)) {
                        if (tryHarvestCrop(level, currentPos, player, stack)) {
                            harvestedAny = true;
                            harvestedPositions.add(currentPos);
                            durabilityConsumed++;
                        }
                    }
                }
            }
        }
        
        if (harvestedAny) {
            // One sound plays at the clicked position for the whole sweep, not one per crop.
            level.m_5594_(null, centerPos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
            
            if (!player.m_7500_() && durabilityConsumed > 0) {
                // Durability is charged once with the total, so 9 harvested crops cost 9 points in
                // a single call.
                stack.m_41622_(durabilityConsumed, player, p -> p.m_21190_(context.m_43724_()));
            }
            
            return InteractionResult.SUCCESS;
        }
        
        return InteractionResult.PASS;
    }
    
    private boolean tryHarvestCrop(Level level, BlockPos pos, Player player, ItemStack stack) {
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        
        if (isMatureCrop(state, block)) {
            if (block instanceof CropBlock crop && crop.m_52307_(state)) {
                if (level instanceof ServerLevel serverLevel) {
                    List<ItemStack> drops = Block.m_49869_(state, serverLevel, pos, null);
                    
                    for (ItemStack drop : drops) {
                        // Drops are spawned directly and the block is then overwritten rather than
                        // broken, so the crop stays in place.
                        Block.m_49840_(level, pos, drop);
                    }
                    
                    // Replant by resetting the crop to age 0
                    level.m_7731_(pos, crop.m_52289_(0), 3);
                    // Only this path reports a harvest, so a level that is not a ServerLevel
                    // yields no harvest and no durability cost.
                    return true;
                }
            }
        }
        
        return false;
    }
    
    private boolean isMatureCrop(BlockState state, Block block) {
        if (block instanceof CropBlock crop) {
            return crop.m_52307_(state);
        }
        return false;
    }
    
    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // On the server, breaking a mature crop costs exactly 1 durability and returns true
        // without calling super. Immature crops and other blocks fall through to SwordItem's
        // handling.
        if (!level.f_46443_ && entity instanceof Player player) {
            if (isCrop(state)) {
                if (isMatureCrop(state, state.m_60734_())) {
                    if (!player.m_7500_()) {
                        stack.m_41622_(1, player, p -> p.m_21166_(EquipmentSlot.MAINHAND));
                    }
                    return true;
                }
            }
        }
        
        return super.m_6813_(stack, level, state, pos, entity);
    }
    
    private boolean isCrop(BlockState state) {
        // This matches a CropBlock at any age; maturity is tested separately by isMatureCrop.
        return state.m_60734_() instanceof CropBlock;
    }
    
    @Override
    public boolean m_8096_(BlockState state) {
        return isCrop(state);
    }
    
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // The speed is a flat value that ignores the iron tier's speed and the crop's age.
        return isCrop(state) ? 4.0f : 1.0f;
    }
}
