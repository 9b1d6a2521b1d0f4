// Stand-in for Minecraft's UseAnim, written for this mod.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, BOW
}
