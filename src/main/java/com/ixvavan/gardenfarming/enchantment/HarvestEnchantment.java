/*
 * Defines the Harvest enchantment, which accepts a stack only when it is the registered SICKLE
 * item, and maps its level to the harvest radius that SickleItem reads on right-click.
 */
package com.ixvavan.gardenfarming.enchantment;

import com.ixvavan.gardenfarming.item.ModItems;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class HarvestEnchantment extends Enchantment {
    
    public HarvestEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }
    
    @Override
    public int m_44702_() {
        return 1;
    }
    
    @Override
    public int m_6586_() {
        return 3;
    }
    
    @Override
    public boolean m_6081_(ItemStack pStack) {
        // This is the single item test, and canApplyAtEnchantingTable delegates to it, so anvils
        // and the enchanting table agree on which items qualify.
        return pStack.m_150930_(ModItems.SICKLE.get());
    }
    
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return m_6081_(stack);
    }
    
    @Override
    public boolean m_6591_() {
        return false;
    }
    
    @Override
    public boolean m_6594_() {
        return true;
    }
    
    @Override
    public boolean m_6592_() {
        return true;
    }
    
    /**
     * The radius is one more than the level. Level 0 (unenchanted) gives 1, a 3x3 square, and
     * level 3 gives 4, a 9x9 square, so the radius never drops below 1 for non-negative levels.
     */
    public static int getHarvestRadius(int enchantmentLevel) {
        return 1 + enchantmentLevel;
    }
}
