package net.minecraft.client.renderer;

// Stand-in for Minecraft's vertex buffers.
public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {}
}
