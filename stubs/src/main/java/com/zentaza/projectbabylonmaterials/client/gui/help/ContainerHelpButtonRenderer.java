package com.zentaza.projectbabylonmaterials.client.gui.help;

import net.minecraft.client.gui.GuiGraphics;
// Stand-in for the materials mod's help button.
public final class ContainerHelpButtonRenderer {
    private static final int SIZE = 12;
    private ContainerHelpButtonRenderer() {}
    public static void render(GuiGraphics guiGraphics, int x, int y, boolean enabled, boolean hovered) { guiGraphics.m_280509_(x, y, x + SIZE, y + SIZE, enabled || hovered ? 0xFFC6C6C6 : 0xFF8B8B8B); }
    public static boolean isHovered(int mouseX, int mouseY, int x, int y) { return mouseX >= x && mouseX < x + SIZE && mouseY >= y && mouseY < y + SIZE; }
}
