// Stand-in for Minecraft's EquipmentSlot, written for this mod.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET
}
