// Stand-in for Minecraft's FriendlyByteBuf: a queue of what was written, read in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<BlockPos> positions = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        positions.add(pos);
        return this;
    }

    public BlockPos m_130135_() {
        return positions.remove();
    }
}
