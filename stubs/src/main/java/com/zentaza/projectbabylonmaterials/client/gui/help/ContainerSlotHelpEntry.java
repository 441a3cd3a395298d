package com.zentaza.projectbabylonmaterials.client.gui.help;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
// Stand-in for the materials mod's slot help entry; its tooltip data is the entry's own fields.
public record ContainerSlotHelpEntry(int slotIndex, Component title, Component acceptsLabel, ItemStack acceptedItem, List<Component> description) implements TooltipComponent {
    public TooltipComponent createTooltipData() { return this; }
}
