package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;
// Stand-in for Minecraft's Screen.
public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected Screen(Component title) { this.f_96539_ = title; }
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }
    protected void m_7856_() {}
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
    /**
     * This is one flat fill, while the game draws a gradient in a world and a dirt texture
     * otherwise.
     */
    public void m_280273_(GuiGraphics guiGraphics) { guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    public boolean m_6375_(double mouseX, double mouseY, int button) { return false; }
}
