package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import org.joml.Matrix4f;
// Stand-in for Minecraft's client tooltip component.
public interface ClientTooltipComponent {
    static ClientTooltipComponent m_169950_(TooltipComponent data) { return RegisterClientTooltipComponentFactoriesEvent.create(data); }
    int m_142103_();
    int m_142069_(Font font);
    default void m_142440_(Font font, int x, int y, Matrix4f matrix, MultiBufferSource.BufferSource bufferSource) {}
    default void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics) {}
}
