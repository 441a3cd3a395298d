/*
 * Draws the refinement table's container screen: the background, a placeholder icon in input slot
 * 2 while it is empty, and a hammer icon that swaps texture under the mouse. A left click on the
 * hammer, while the menu's canAttemptRefine allows it, sends menu button 0 through f_91072_ and
 * consumes the click; every other click goes to the default handling. Drawing and hit testing both
 * go through isHammerHovered and the HAMMER_ constants, so moving the icon also moves its
 * clickable area.
 */
package com.zentaza.projectbabylonjewelry.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zentaza.projectbabylonjewelry.menu.RefinementTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Refinement table screen with a hammer button that takes the last socketed gem out of the input
 * item. Refining costs nothing, so no XP cost is shown.
 */
public class RefinementTableScreen extends AbstractContainerScreen<RefinementTableMenu> {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/refinement_table.png");
    private static final ResourceLocation HAMMER_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon.png");
    private static final ResourceLocation HAMMER_ICON_HOVER = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon_chosen.png");
    private static final ResourceLocation WEAPON_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/weapon_slot_icon.png");

    /**
     * Offsets from f_97735_ and f_97736_, the corner the background texture is drawn from.
     */
    private static final int HAMMER_X = 80;
    private static final int HAMMER_Y = 35;
    private static final int HAMMER_SIZE = 16;
    private static final int SLOT_ICON_SIZE = 16;

    public RefinementTableScreen(RefinementTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // f_97731_ is derived from this height, 166 - 94 = 72, so the height must be assigned
        // first.
        this.f_97727_ = 166;
        this.f_97731_ = this.f_97727_ - 94;
        this.f_97729_ = 5;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Resets the shader colour to opaque white so that a tint left by earlier drawing does not
        // colour the background.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        guiGraphics.m_280218_(GUI_TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);

        // Only the input slot 2 gets a placeholder, drawn while it is empty.
        Slot slot = this.f_97732_.f_38839_.get(2);
        if (!slot.m_6657_()) {
            // Slot coordinates are relative to the screen corner, so the corner is added to place
            // the 16 by 16 icon over the slot.
            guiGraphics.m_280163_(WEAPON_SLOT_ICON,
                    this.f_97735_ + slot.f_40220_, this.f_97736_ + slot.f_40221_,
                    0.0F, 0.0F,
                    SLOT_ICON_SIZE, SLOT_ICON_SIZE,
                    SLOT_ICON_SIZE, SLOT_ICON_SIZE);
        }

        // Uses the same bounds as the click test, so the highlighted texture appears exactly where
        // a click would trigger a refinement.
        guiGraphics.m_280163_(this.isHammerHovered(mouseX, mouseY) ? HAMMER_ICON_HOVER : HAMMER_ICON,
                this.f_97735_ + HAMMER_X, this.f_97736_ + HAMMER_Y,
                0.0F, 0.0F,
                HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Each call paints over the one before it: m_280273_ first, then the container and its
        // slots, then m_280072_ with the mouse position last.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Clicking the hammer sends menu button 0 to the server to attempt the refinement
        if (button == 0 && this.f_97732_.canAttemptRefine() && this.isHammerHovered(mouseX, mouseY)
                && this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            // Sends the menu's f_38840_ with button 0. Returning true keeps the click from also
            // reaching super. The two null checks let the click fall through to super when those
            // fields are absent.
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
            return true;
        }

        // Clicks with other buttons, clicks off the hammer, and hammer clicks while
        // canAttemptRefine is false all reach the default slot handling.
        return super.m_6375_(mouseX, mouseY, button);
    }

    private boolean isHammerHovered(double mouseX, double mouseY) {
        int x = this.f_97735_ + HAMMER_X;
        int y = this.f_97736_ + HAMMER_Y;
        // The bounds are half-open. With f_97735_ = 100, x counts from 180 through 195, which is
        // 16 pixels, so a mouse at 196 is outside.
        return mouseX >= x && mouseX < x + HAMMER_SIZE
                && mouseY >= y && mouseY < y + HAMMER_SIZE;
    }
}
