// Stand-in for Minecraft's SlotAccess, written for this mod.
package net.minecraft.world.entity;

public interface SlotAccess {
}
