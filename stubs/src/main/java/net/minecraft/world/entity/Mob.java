package net.minecraft.world.entity;

import net.minecraft.world.item.*;
// Stand-in for Minecraft's Mob.
public final class Mob {
    private Mob() {}
    public static EquipmentSlot m_147233_(ItemStack stack) {
        if (stack.m_41720_() instanceof ArmorItem armor) {
            return armor.m_40402_();
        }
        // Only armour and shields are told apart, while Minecraft also maps elytra and worn head
        // blocks.
        return stack.m_41720_() instanceof ShieldItem ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
    }
}
