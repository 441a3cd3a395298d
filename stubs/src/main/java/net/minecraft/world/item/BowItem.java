package net.minecraft.world.item;

// Stand-in for Minecraft's BowItem.
public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties.m_41487_(1)); }
}
