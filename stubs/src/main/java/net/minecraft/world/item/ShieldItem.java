package net.minecraft.world.item;

// Stand-in for Minecraft's ShieldItem.
public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties.m_41487_(1)); }
}
