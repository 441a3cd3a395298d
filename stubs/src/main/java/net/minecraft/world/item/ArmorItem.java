package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
// Stand-in for Minecraft's ArmorItem.
public class ArmorItem extends Item {
    private final EquipmentSlot slot;
    /**
     * No armor material, armor type or durability is kept here, unlike in Minecraft; only the slot
     * is stored.
     */
    public ArmorItem(EquipmentSlot slot, Properties properties) {
        super(properties.m_41487_(1));
        this.slot = slot;
    }
    public EquipmentSlot m_40402_() { return slot; }
}
