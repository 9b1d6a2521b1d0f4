// Stand-in for Minecraft's Tier, written for this mod.
package net.minecraft.world.item;

public interface Tier {
}
