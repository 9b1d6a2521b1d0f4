// Stand-in for Minecraft's DefaultedRegistry, written for this mod.
package net.minecraft.core;

public interface DefaultedRegistry<T> extends Registry<T> {
}
