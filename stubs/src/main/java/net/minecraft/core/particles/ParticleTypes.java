// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123804_ = new SimpleParticleType("falling_water");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("splash");
    public static final SimpleParticleType f_123761_ = new SimpleParticleType("moistened_farmland");
    public static final SimpleParticleType f_123748_ = new SimpleParticleType("happy_villager");
}
