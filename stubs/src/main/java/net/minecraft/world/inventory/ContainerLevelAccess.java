// Stand-in for Minecraft's ContainerLevelAccess.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    Level level();

    BlockPos pos();

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        record At(Level level, BlockPos pos) implements ContainerLevelAccess {
        }
        return new At(level, pos);
    }
}
