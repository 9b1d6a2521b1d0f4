/*
 * Holds the deferred register for the mod's enchantments under the garden_farming namespace and
 * declares Harvest and Light Footed on it. Each entry is built lazily by its supplier, so get() on
 * either RegistryObject only works after this register has been attached to the mod bus and
 * registration has run.
 */
package com.ixvavan.gardenfarming.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = 
        DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "garden_farming");
    
    /**
     * WEAPON with the MAINHAND slot is the broad category; HarvestEnchantment's own stack test
     * narrows it down to the sickle.
     */
    public static final RegistryObject<Enchantment> HARVEST = ENCHANTMENTS.register("harvest",
        () -> new HarvestEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));
    
    public static final RegistryObject<Enchantment> LIGHT_FOOTED = ENCHANTMENTS.register("light_footed",
        () -> new LightFootedEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_FEET, EquipmentSlot.FEET));
}
