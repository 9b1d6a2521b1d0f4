// Stand-in for Minecraft's Tag, written for this mod.
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}
