// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot;

    public Entity(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // degrees: yRot 0 looks south (+z), xRot 90 looks straight down
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    // the block under the feet, also for one 15/16 high such as farmland
    public BlockPos m_20097_() {
        return BlockPos.containing(x, y - 0.2, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_20192_() {
        // Eye height is always 0 here, unlike Minecraft, where it depends on the entity's type and
        // pose.
        return 0;
    }

    public Vec3 m_20299_(float partialTick) {
        // Ignores partialTick, where Minecraft interpolates from the previous tick's position.
        return new Vec3(x, y + m_20192_(), z);
    }

    public Vec3 m_20252_(float partialTick) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}
