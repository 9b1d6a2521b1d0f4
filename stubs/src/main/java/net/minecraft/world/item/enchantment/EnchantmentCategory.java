// Stand-in for Minecraft's EnchantmentCategory, written for this mod.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    WEAPON, ARMOR_FEET
}
