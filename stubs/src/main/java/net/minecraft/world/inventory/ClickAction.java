// Stand-in for Minecraft's ClickAction, written for this mod.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
