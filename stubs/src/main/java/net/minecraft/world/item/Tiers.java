// Stand-in for Minecraft's Tiers, written for this mod.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    IRON
}
