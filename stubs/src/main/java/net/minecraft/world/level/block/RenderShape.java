// Stand-in for Minecraft's RenderShape, written for this mod.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
