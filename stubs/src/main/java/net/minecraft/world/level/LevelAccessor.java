// Stand-in for Minecraft's LevelAccessor, written for this mod.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
