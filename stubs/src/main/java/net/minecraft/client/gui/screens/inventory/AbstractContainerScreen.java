package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
// Stand-in for Minecraft's container screen.
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int f_97729_ = 6;
    protected int f_97730_ = 8;
    protected int f_97731_;
    protected final T f_97732_;
    protected int f_97735_;
    protected int f_97736_;
    protected Slot f_97734_;
    private final Component playerInventoryTitle;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = inventory.m_5446_();
        this.f_97731_ = this.f_97727_ - 94;
    }
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }
    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
    /**
     * Only the background, slot items and labels are drawn here, while the game also draws
     * widgets, slot highlights and the carried item.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6657_()) { guiGraphics.m_280480_(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_); }
            if (m_6774_(slot.f_40220_, slot.f_40221_, 16, 16, mouseX, mouseY)) { f_97734_ = slot; }
        }
        m_280003_(guiGraphics, mouseX, mouseY);
    }
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
        guiGraphics.m_280614_(f_96547_, playerInventoryTitle, f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
    }
    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) { guiGraphics.m_280153_(f_96547_, f_97734_.m_7993_(), x, y); }
    }
    protected boolean m_6774_(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relativeX = mouseX - f_97735_;
        double relativeY = mouseY - f_97736_;
        return relativeX >= x - 1 && relativeX < x + width + 1 && relativeY >= y - 1 && relativeY < y + height + 1;
    }
}
