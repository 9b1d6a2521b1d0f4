// Stand-in for Forge's Capability, written for this mod.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
