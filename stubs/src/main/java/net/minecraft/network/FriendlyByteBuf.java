package net.minecraft.network;

import java.util.*;
import net.minecraft.core.BlockPos;
// Stand-in for Minecraft's packet buffer.
public class FriendlyByteBuf {
    /**
     * Values are queued as objects and read back in the order written, unlike Minecraft's buffer,
     * which stores bytes.
     */
    private final Deque<Object> values = new ArrayDeque<>();
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        values.add(pos);
        return this;
    }
    public BlockPos m_130135_() { return (BlockPos) values.remove(); }
}
