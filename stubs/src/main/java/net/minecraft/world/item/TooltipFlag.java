// Stand-in for Minecraft's TooltipFlag, written for this mod.
package net.minecraft.world.item;

public interface TooltipFlag {
}
