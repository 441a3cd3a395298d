/*
 * Draws a three-slot reforge container panel and forwards its hammer click to the game. Each
 * frame, the background pass draws the panel texture and slot placeholder icons. It then draws the
 * hammer button, the experience cost and a help toggle beside the panel. The full render then
 * draws either a help tooltip or the normal item tooltip. Clicking the toggle flips
 * helpModeEnabled, which the tooltip pass reads to show per-slot help. Clicking the hammer while
 * the menu allows an action sends button id 0 to the server side.
 */
package com.zentaza.projectbabylonjewelry.client.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.menu.ReforgeTableMenu;
import com.zentaza.projectbabylonmaterials.client.gui.help.ContainerHelpButtonRenderer;
import com.zentaza.projectbabylonmaterials.client.gui.help.ContainerSlotHelpEntry;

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
import net.minecraft.world.item.Items;

public class ReforgeTableScreen extends AbstractContainerScreen<ReforgeTableMenu> {
    //Resource locations
    private static final ResourceLocation GUI_TEXTURE = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/reforge_table.png");
    private static final ResourceLocation HAMMER_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon.png");
    /**
     * Used in place of HAMMER_ICON while the cursor is over the hammer square.
     */
    private static final ResourceLocation HAMMER_ICON_HOVER = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/hammer_icon_chosen.png");
    private static final ResourceLocation EXP_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/exp_icon.png");
    private static final ResourceLocation GEM_MATERIAL_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/gem_material_slot_icon.png");
    private static final ResourceLocation WEAPON_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/weapon_slot_icon.png");
    private static final ResourceLocation GEM_SLOT_ICON = new ResourceLocation("project_babylon_jewelry", "textures/gui/container/slots/gem_slot_icon.png");

    //Hammer Button Layout
    private static final int HAMMER_X = 80;
    /**
     * Offsets from the panel's top-left corner. Both renderHammerButton and isHammerHovered add
     * them to the same origin, so the drawn icon and the clickable square stay aligned.
     */
    private static final int HAMMER_Y = 86;
    private static final int HAMMER_SIZE = 16;

    //Experience text Layout
    private static final int XP_TEXT_X = 81;
    private static final int XP_TEXT_Y = 47;

    //Experience icon layout
    private static final int XP_ICON_X = 86;
    private static final int XP_ICON_Y = 43;
    /**
     * Before scaling, the icon's texture is drawn at this size.
     */
    private static final int XP_ICON_SIZE = 16;

    /**
     * Applied to both the cost number and its icon. The 16-pixel icon therefore appears about 12.8
     * pixels wide, and the text shrinks to 80 percent.
     */
    private static final float XP_SCALE = 0.8F;

    /**
     * Serves both as the placeholder icon size and as the hover box used to detect help tooltips
     * over a slot.
     */
    private static final int SLOT_ICON_SIZE = 16;

    /**
     * The help button sits outside the panel's right edge. Its x is the left edge plus the width
     * plus this offset.
     */
    private static final int HELP_BUTTON_OFFSET_X = 6;
    private static final int HELP_BUTTON_OFFSET_Y = 6;

    /**
     * One shared label instance is reused by every help entry.
     */
    private static final Component ACCEPTS_LABEL = Component.m_237115_("tooltip.project_babylon_materials.container_help.accepts_label");

    /**
     * Keyed by slot index, and each entry repeats that index as its first argument. The tooltip
     * loop reads entry.slotIndex(), not the key, so the two must match. The output slot (0) and
     * gem slot (3) both preview the same gem stack.
     */
    private static final Map<Integer, ContainerSlotHelpEntry> HELP_ENTRIES = Map.of(
            0,
            new ContainerSlotHelpEntry(
                    0,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.output.title"),
                    ACCEPTS_LABEL,
                    PBJItems.createPreviewGemStack(),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.output.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.output.desc.2")
                    )
            ),
            1,
            new ContainerSlotHelpEntry(
                    1,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.material.title"),
                    ACCEPTS_LABEL,
                    new ItemStack(PBJItems.PURE_TEAR.get()),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.material.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.material.desc.2")
                    )
            ),
            2,
            new ContainerSlotHelpEntry(
                    2,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.item.title"),
                    ACCEPTS_LABEL,
                    new ItemStack(Items.f_42388_),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.item.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.item.desc.2")
                    )
            ),
            3,
            new ContainerSlotHelpEntry(
                    3,
                    Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.gem.title"),
                    ACCEPTS_LABEL,
                    PBJItems.createPreviewGemStack(),
                    List.of(
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.gem.desc.1"),
                            Component.m_237115_("tooltip.project_babylon_jewelry.container.reforge_table.slot.gem.desc.2")
                    )
            )
    );

    // State
    private boolean helpModeEnabled;

    public ReforgeTableScreen(ReforgeTableMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // f_97731_ is derived from f_97727_, so 198 gives 198 - 94 = 104. Changing the first value
        // without the second moves that position with it.
        this.f_97727_ = 198;
        this.f_97731_ = this.f_97727_ - 94;
        this.f_97729_ = 5;
    }

    /**
     * The steps run in order so that each layer is drawn over the previous one: panel texture,
     * slot placeholders, hammer, cost, then the help button. The shader colour is reset to opaque
     * white first so the panel texture is not tinted by leftover render state.
     */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int x = this.f_97735_;
        int y = this.f_97736_;

        guiGraphics.m_280218_(GUI_TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        this.renderSlotPlaceholder(guiGraphics, 1, GEM_MATERIAL_SLOT_ICON);

        this.renderSlotPlaceholder(guiGraphics, 2, WEAPON_SLOT_ICON);

        this.renderSlotPlaceholder(guiGraphics, 3, GEM_SLOT_ICON);

        this.renderHammerButton(guiGraphics, mouseX, mouseY);

        this.renderUpgradeCost(guiGraphics);
        ContainerHelpButtonRenderer.render(
                guiGraphics,
                this.getHelpButtonX(),
                this.getHelpButtonY(),
                this.helpModeEnabled,
                ContainerHelpButtonRenderer.isHovered(mouseX, mouseY, this.getHelpButtonX(), this.getHelpButtonY())
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The background goes first and the container contents second. Tooltips come last, so they
        // sit on top of everything.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // At most one tooltip is drawn per frame. The normal item tooltip appears only when no
        // help tooltip was drawn.
        if (!this.renderHelpTooltip(guiGraphics, mouseX, mouseY)) {
            this.m_280072_(guiGraphics, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The help button is checked before the hammer and the inherited handling, so a left click
        // on it is consumed and does nothing else.
        if (button == 0 && ContainerHelpButtonRenderer.isHovered((int) mouseX, (int) mouseY, this.getHelpButtonX(), this.getHelpButtonY())) {
            this.helpModeEnabled = !this.helpModeEnabled;
            return true;
        }

        // The hammer needs a left click, permission from the menu, a hit on the hammer square, and
        // a present client and game-mode handler. If any of these fails, the click falls through
        // to the inherited slot handling.
        if (button == 0 && this.f_97732_.canAttemptAction() && this.isHammerHovered(mouseX, mouseY)
                && this.f_96541_ != null && this.f_96541_.f_91072_ != null) {
            // Sends button id 0 together with the menu's f_38840_ value. The hammer has no other
            // effect on this side.
            this.f_96541_.f_91072_.m_105208_(this.f_97732_.f_38840_, 0);
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    /**
     * Returns true when it drew a tooltip, which suppresses the normal one. Hovering the help
     * button always shows the enable or disable hint, whatever the mode. Slot help is shown only
     * while help mode is on.
     */
    private boolean renderHelpTooltip(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (ContainerHelpButtonRenderer.isHovered(mouseX, mouseY, this.getHelpButtonX(), this.getHelpButtonY())) {
            guiGraphics.m_280677_(
                    this.f_96547_,
                    List.of(Component.m_237115_(
                            this.helpModeEnabled
                                    ? "tooltip.project_babylon_materials.container_help.disable"
                                    : "tooltip.project_babylon_materials.container_help.enable"
                    )),
                    Optional.empty(),
                    mouseX,
                    mouseY
            );
            return true;
        }

        if (!this.helpModeEnabled) {
            return false;
        }

        // Stops at the first entry whose slot contains the cursor, so only one slot tooltip is
        // drawn.
        for (ContainerSlotHelpEntry entry : HELP_ENTRIES.values()) {
            // The entry's index must exist in the menu's slot list, or get throws.
            Slot slot = this.f_97732_.f_38839_.get(entry.slotIndex());
            // The slot coordinates are passed as stored on the slot. renderSlotPlaceholder, by
            // contrast, adds the panel origin itself.
            if (this.m_6774_(slot.f_40220_, slot.f_40221_, SLOT_ICON_SIZE, SLOT_ICON_SIZE, mouseX, mouseY)) {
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

    private void renderHammerButton(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int x = this.f_97735_ + HAMMER_X;
        int y = this.f_97736_ + HAMMER_Y;

        boolean hovered = this.isHammerHovered(mouseX, mouseY);

        guiGraphics.m_280163_(hovered ? HAMMER_ICON_HOVER : HAMMER_ICON,
                x, y, 0.0F, 0.0F,
                HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE, HAMMER_SIZE);
    }

    /**
     * Nothing is drawn while the menu reports that no action can be attempted.
     */
    private void renderUpgradeCost(GuiGraphics guiGraphics) {
        if (!this.f_97732_.canAttemptAction()) {
            return;
        }

        int textX = this.f_97735_ + XP_TEXT_X;
        int textY = this.f_97736_ + XP_TEXT_Y;

        int iconX = this.f_97735_ + XP_ICON_X;
        int iconY = this.f_97736_ + XP_ICON_Y;

        // Green when the player's f_36078_ value is at least the required cost, otherwise red.
        // With a cost of 5, a value of 5 gives green and 4 gives red. A missing client or player
        // also gives red.
        int color = this.f_96541_ != null && this.f_96541_.f_91074_ != null
                && this.f_96541_.f_91074_.f_36078_ >= this.f_97732_.getRequiredXp()
                ? 0x80FF20
                : 0xFF5555;

        guiGraphics.m_280168_().m_85836_();
        // Translating to the target position first, then drawing at 0,0, makes the 0.8 scale
        // shrink only the text and not its screen offset. With a left edge of 100, the number
        // starts at x 181.
        guiGraphics.m_280168_().m_252880_(textX, textY, 0.0F);
        guiGraphics.m_280168_().m_85841_(XP_SCALE, XP_SCALE, 1.0F);
        guiGraphics.m_280056_(this.f_96547_, Integer.toString(this.f_97732_.getRequiredXp()), 0, 0, color, false);
        guiGraphics.m_280168_().m_85849_();

        // A separate push and pop gives the icon its own translate and scale, so neither transform
        // leaks into later drawing.
        guiGraphics.m_280168_().m_85836_();
        guiGraphics.m_280168_().m_252880_(iconX, iconY, 0.0F);
        guiGraphics.m_280168_().m_85841_(XP_SCALE, XP_SCALE, 1.0F);
        guiGraphics.m_280163_(EXP_ICON, 0, 0,
                0.0F, 0.0F,
                XP_ICON_SIZE, XP_ICON_SIZE,
                XP_ICON_SIZE, XP_ICON_SIZE);
        guiGraphics.m_280168_().m_85849_();
    }

    private int getHelpButtonX() {
        // Example: with a left edge of 100 and a width of 176, the button's x is 282, outside the
        // panel.
        return this.f_97735_ + this.f_97726_ + HELP_BUTTON_OFFSET_X;
    }

    private int getHelpButtonY() {
        return this.f_97736_ + HELP_BUTTON_OFFSET_Y;
    }

    /**
     * The square is half-open on each axis. With a left edge of 100, x values 180 to 195 count as
     * hovered, and 196 does not.
     */
    private boolean isHammerHovered(double mouseX, double mouseY) {
        int x = this.f_97735_ + HAMMER_X;
        int y = this.f_97736_ + HAMMER_Y;

        return mouseX >= x && mouseX < x + HAMMER_SIZE
                && mouseY >= y && mouseY < y + HAMMER_SIZE;
    }

    /**
     * Draws nothing when the slot's m_6657_ check returns true. Otherwise the icon is placed at
     * the panel origin plus the slot's stored offset.
     */
    private void renderSlotPlaceholder(GuiGraphics guiGraphics, int slotIndex, ResourceLocation iconTexture) {
        Slot slot = this.f_97732_.f_38839_.get(slotIndex);
        if (slot.m_6657_()) {
            return;
        }

        guiGraphics.m_280163_(iconTexture,
                this.f_97735_ + slot.f_40220_, this.f_97736_ + slot.f_40221_,
                0.0F, 0.0F,
                SLOT_ICON_SIZE, SLOT_ICON_SIZE,
                SLOT_ICON_SIZE, SLOT_ICON_SIZE);
    }
}
