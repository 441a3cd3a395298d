package net.minecraftforge.event;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
// Stand-in for Forge's event that gathers a stack's attribute modifiers for a slot.
public class ItemAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final EquipmentSlot slotType;
    private final Map<Attribute, List<AttributeModifier>> modifiers;
    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Map<Attribute, List<AttributeModifier>> modifiers) {
        this.stack = stack;
        this.slotType = slotType;
        this.modifiers = modifiers;
    }
    public ItemStack getItemStack() { return stack; }
    public EquipmentSlot getSlotType() { return slotType; }
    public Map<Attribute, List<AttributeModifier>> getModifiers() { return modifiers; }
    /**
     * Modifiers sit in a map of lists rather than Forge's multimap, and this event exposes no
     * original modifiers.
     */
    public boolean addModifier(Attribute attribute, AttributeModifier modifier) { return modifiers.computeIfAbsent(attribute, key -> new ArrayList<>()).add(modifier); }
}
