// Stand-in for Minecraft's Fluid: a fluid here has only its source state.
package net.minecraft.world.level.material;

public class Fluid {
    public boolean m_6212_(Fluid other) {
        return this == other;
    }

    public FluidState m_76145_() {
        return new FluidState(this);
    }
}
