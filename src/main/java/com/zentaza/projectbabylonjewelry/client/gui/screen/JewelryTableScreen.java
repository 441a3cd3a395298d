/*
 * Client screen for the jewelry table menu. It draws the background, hint icons in empty input
 * slots and a hammer button, and when the menu allows an upgrade it also draws the required XP
 * number, green or red by a check on the player. Clicking the hammer sends button 0 to the server,
 * and the menu decides the upgrade. A help toggle beside the panel flips helpModeEnabled; while it
 * is on, hovering slots 0 to 3 shows entries from HELP_ENTRIES instead of the regular tooltip.
 * Drawing, hover tests and clicks all add fixed offsets to the same f_97735_/f_97736_ origin.
 */
package com.zentaza.projectbabylonjewelry.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.menu.JewelryTableMenu;
import com.zentaza.projectbabylonmaterials.client.gui.help.ContainerHelpButtonRenderer;
import com.zentaza.projectbabylonmaterials.client.gui.help.ContainerSlotHelpEntry;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class JewelryTableScreen extends AbstractContainerScreen<JewelryTableMenu> {
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/jewerly_table.png");
    private static final ResourceLocation HAMMER_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon.png");
    private static final ResourceLocation HAMMER_ICON_HOVER = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon_chosen.png");
    private static final ResourceLocation EXP_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/exp_icon.png");
    private static final ResourceLocation DUST_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/dust_slot_icon.png");
    private static final ResourceLocation GEM_MATERIAL_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/gem_material_slot_icon.png");
    private static final ResourceLocation GEM_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/gem_slot_icon.png");

    /**
     * Hammer position relative to the panel origin; both isHammerHovered and renderHammerButton
     * read these, so the hit area always matches the drawn 16x16 icon.
     */
    private static final int HAMMER_X = 49;
    private static final int HAMMER_Y = 36;
    private static final int HAMMER_SIZE = 16;

    /**
     * Offsets from the panel origin for the cost text and XP icon; each is drawn scaled by
     * XP_SCALE.
     */
    private static final int XP_TEXT_X = 104;
    private static final int XP_TEXT_Y = 41;
    private static final int XP_ICON_X = 110;
    private static final int XP_ICON_Y = 37;
    private static final int XP_ICON_SIZE = 16;
    private static final float XP_SCALE = 0.8f;
    private static final int SLOT_ICON_SIZE = 16;
    /**
     * The help button sits 6 pixels right of the panel's right edge (origin plus f_97726_) and 6
     * below its top.
     */
    private static final int HELP_BUTTON_OFFSET_X = 6;
    private static final int HELP_BUTTON_OFFSET_Y = 6;
    private static final Component ACCEPTS_LABEL = Component.m_237115_("tooltip.project_babylon_materials.container_help.accepts_label");
    /**
     * Keyed by slot index, and each entry repeats that index, which renderHelpTooltip uses for the
     * slot lookup. The stacks are built once when the class initialises, so the item registry
     * objects must be filled by then. Map.of has no fixed iteration order, so if two slot areas
     * overlapped, which entry wins would be unspecified.
     */
    private static final Map<Integer, ContainerSlotHelpEntry> HELP_ENTRIES = Map.of(
            0,
            new ContainerSlotHelpEntry(
                    0,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.left_material.title"),
                    ACCEPTS_LABEL,
                    new ItemStack(PBMItems.GEM_DUST.get()),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.left_material.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.left_material.desc.2")
                    )
            ),
            1,
            new ContainerSlotHelpEntry(
                    1,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.right_material.title"),
                    ACCEPTS_LABEL,
                    new ItemStack(PBJItems.PURE_TEAR.get()),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.right_material.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.right_material.desc.2")
                    )
            ),
            2,
            new ContainerSlotHelpEntry(
                    2,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.gem.title"),
                    ACCEPTS_LABEL,
                    PBJItems.createPreviewGemStack(),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.gem.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.gem.desc.2")
                    )
            ),
            3,
            new ContainerSlotHelpEntry(
                    3,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.output.title"),
                    ACCEPTS_LABEL,
                    PBJItems.createPreviewGemStack(),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.output.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.jewelry_table.slot.output.desc.2")
                    )
            )
    );

    /**
     * Flipped only by a left click on the help button; false for every new screen instance.
     */
    private boolean helpModeEnabled;

    public JewelryTableScreen(JewelryTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Layout fields of the superclass: f_97731_ is derived from f_97727_, 170 - 94 = 76, so
        // changing the first also moves the second.
        this.f_97727_ = 170;
        this.f_97731_ = this.f_97727_ - 94;
        this.f_97729_ = 5;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Resets the shader colour to opaque white so tinting left by earlier drawing does not
        // leak into the background.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        int x = this.f_97735_;
        int y = this.f_97736_;
        // Copies an f_97726_ by f_97727_ region from the texture's top-left corner to the panel
        // origin.
        guiGraphics.m_280218_(GUI_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        // Only slots 0 to 2 get hint icons; slot 3, the output in HELP_ENTRIES, has none.
        renderSlotPlaceholder(guiGraphics, 0, DUST_SLOT_ICON);
        renderSlotPlaceholder(guiGraphics, 1, GEM_MATERIAL_SLOT_ICON);
        renderSlotPlaceholder(guiGraphics, 2, GEM_SLOT_ICON);

        renderHammerButton(guiGraphics, mouseX, mouseY);
        renderUpgradeCost(guiGraphics);
        // The help button is drawn in this background pass, outside the panel's right edge; its
        // look depends on helpModeEnabled and on whether the mouse is over it.
        ContainerHelpButtonRenderer.render(
                guiGraphics,
                getHelpButtonX(),
                getHelpButtonY(),
                this.helpModeEnabled,
                ContainerHelpButtonRenderer.isHovered(mouseX, mouseY, getHelpButtonX(), getHelpButtonY())
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: m_280273_ draws first, then the superclass, then at most one tooltip. The
        // help tooltip takes priority, and m_280072_ is skipped whenever renderHelpTooltip reports
        // that it drew one.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        if (!renderHelpTooltip(guiGraphics, mouseX, mouseY)) {
            this.m_280072_(guiGraphics, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The help toggle is tested before the hammer and consumes the click, so the superclass
        // never sees it.
        if (button == 0 && ContainerHelpButtonRenderer.isHovered((int) mouseX, (int) mouseY, getHelpButtonX(), getHelpButtonY())) {
            this.helpModeEnabled = !this.helpModeEnabled;
            return true;
        }

        // Clicking the hammer sends menu button 0 to the server to attempt the upgrade
        if (button == 0 && this.f_97732_.canAttemptUpgrade() && isHammerHovered(mouseX, mouseY) && this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            // Sends f_38840_ with button id 0; the server-side menu's handling of id 0 must stay
            // in step with this value.
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
            return true;
        }

        // Any other click, including a right click on the hammer or a hammer click while no
        // upgrade is possible, falls through to the superclass.
        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Returns true when it drew a tooltip, so the caller skips the regular one. The button's own
     * enable/disable hint shows in either mode, and slot help shows only while the mode is on.
     */
    private boolean renderHelpTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (ContainerHelpButtonRenderer.isHovered(mouseX, mouseY, getHelpButtonX(), getHelpButtonY())) {
            guiGraphics.m_280677_(
                    this.f_96547_,
                    List.of(Component.m_237115_(this.helpModeEnabled
                            ? "tooltip.project_babylon_materials.container_help.disable"
                            : "tooltip.project_babylon_materials.container_help.enable")),
                    Optional.empty(),
                    mouseX,
                    mouseY
            );
            return true;
        }

        if (!this.helpModeEnabled) {
            return false;
        }

        for (ContainerSlotHelpEntry entry : HELP_ENTRIES.values()) {
            // The lookup uses entry.slotIndex(), not the map key, so the two must agree.
            Slot slot = this.f_97732_.f_38839_.get(entry.slotIndex());
            // Slot coordinates are panel-relative; the hover test uses a 16x16 area, the same size
            // the placeholder icons use.
            if (this.m_6774_(slot.f_40220_, slot.f_40221_, SLOT_ICON_SIZE, SLOT_ICON_SIZE, mouseX, mouseY)) {
                // Only the title is a text line; the rest of the entry travels as tooltip data and
                // is drawn by the factory registered for its class.
                guiGraphics.m_280677_(
                        this.f_96547_,
                        List.of(entry.title()),
                        Optional.of(entry.createTooltipData()),
                        mouseX,
                        mouseY
                );
                return true;
            }
        }

        return false;
    }

    /**
     * Drawn whether or not an upgrade is possible; it only swaps to the highlight texture on
     * hover, and clicks act only when canAttemptUpgrade is true.
     */
    private void renderHammerButton(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = this.f_97735_ + HAMMER_X;
        int y = this.f_97736_ + HAMMER_Y;
        boolean hovered = isHammerHovered(mouseX, mouseY);
        ResourceLocation texture = hovered ? HAMMER_ICON_HOVER : HAMMER_ICON;
        guiGraphics.m_280163_(texture, x, y, 0.0f, 0.0f, HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE);
    }

    private void renderUpgradeCost(GuiGraphics guiGraphics) {
        // Nothing is drawn when no upgrade can be attempted, so the number and the icon always
        // appear together.
        if (!this.f_97732_.canAttemptUpgrade()) {
            return;
        }

        int textX = this.f_97735_ + XP_TEXT_X;
        int textY = this.f_97736_ + XP_TEXT_Y;
        int iconX = this.f_97735_ + XP_ICON_X;
        int iconY = this.f_97736_ + XP_ICON_Y;

        // Green when the player has enough levels, red otherwise
        int color = this.f_96541_ != null && this.f_96541_.f_91074_ != null && this.f_96541_.f_91074_.f_36078_ >= this.f_97732_.getRequiredXp() ? 0x80FF20 : 0xFF5555;

        // Each element gets its own push/pop, so the 0.8 scale works around that element's own
        // origin, and text drawn at (0,0) after the translate lands at textX, textY. A null
        // f_96541_ or f_91074_ ends the colour check early and gives red.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(textX, textY, 0.0f);
        guiGraphics.m_280168_().m_85841_(XP_SCALE, XP_SCALE, 1.0f);
        guiGraphics.m_280056_(this.f_96547_, Integer.toString(this.f_97732_.getRequiredXp()), 0, 0, color, false);
        guiGraphics.m_280168_().m_85849_();

        // Same transform for the icon; at 0.8 the 16-pixel texture covers 12.8 screen pixels from
        // iconX, iconY.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(iconX, iconY, 0.0f);
        guiGraphics.m_280168_().m_85841_(XP_SCALE, XP_SCALE, 1.0f);
        guiGraphics.m_280163_(EXP_ICON, 0, 0, 0.0f, 0.0f, XP_ICON_SIZE, XP_ICON_SIZE, XP_ICON_SIZE, XP_ICON_SIZE);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Example: with an origin of 100 and f_97726_ of 176, the button's left edge is at 100 + 176 +
     * 6 = 282.
     */
    private int getHelpButtonX() {
        return this.f_97735_ + this.f_97726_ + HELP_BUTTON_OFFSET_X;
    }

    private int getHelpButtonY() {
        return this.f_97736_ + HELP_BUTTON_OFFSET_Y;
    }

    /**
     * Bounds are half-open: with the origin at 0 the hammer covers x 49 through 64, and x = 65 is
     * outside. Doubles are compared directly, so fractional mouse positions need no rounding.
     */
    private boolean isHammerHovered(double mouseX, double mouseY) {
        int x = this.f_97735_ + HAMMER_X;
        int y = this.f_97736_ + HAMMER_Y;
        return mouseX >= x
                && mouseX < x + HAMMER_SIZE
                && mouseY >= y
                && mouseY < y + HAMMER_SIZE;
    }

    // Draws a hint icon in the slot while it is empty
    private void renderSlotPlaceholder(GuiGraphics guiGraphics, int slotIndex, ResourceLocation iconTexture) {
        Slot slot = this.f_97732_.f_38839_.get(slotIndex);
        // A true m_6657_ ends the method before any drawing.
        if (slot.m_6657_()) {
            return;
        }

        // Placed at the slot's panel-relative position plus the origin, using the full 16x16
        // texture with no scaling.
        guiGraphics.m_280163_(
                iconTexture,
                this.f_97735_ + slot.f_40220_,
                this.f_97736_ + slot.f_40221_,
                0.0f,
                0.0f,
                SLOT_ICON_SIZE,
                SLOT_ICON_SIZE,
                SLOT_ICON_SIZE,
                SLOT_ICON_SIZE
        );
    }
}
