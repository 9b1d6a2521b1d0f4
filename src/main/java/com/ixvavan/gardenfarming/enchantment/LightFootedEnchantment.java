/*
 * Declares the Light Footed boots enchantment with fixed overrides and no behaviour of its own.
 * Its effect lives in the event handlers, which treat any level above zero on the worn boots as
 * active.
 */
package com.ixvavan.gardenfarming.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LightFootedEnchantment extends Enchantment {
    
    public LightFootedEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }
    
    @Override
    public int m_44702_() {
        return 1;
    }
    
    @Override
    public int m_6586_() {
        return 1;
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
}
