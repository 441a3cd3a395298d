package net.minecraft.world.item;

// Stand-in for Minecraft's CrossbowItem.
public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties.m_41487_(1)); }
}
