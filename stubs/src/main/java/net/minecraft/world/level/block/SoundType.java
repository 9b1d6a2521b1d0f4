// Stand-in for Minecraft's SoundType, written for this mod.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
}
