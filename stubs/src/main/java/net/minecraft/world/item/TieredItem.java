package net.minecraft.world.item;

// Stand-in for Minecraft's tiered (tool and sword) items.
public class TieredItem extends Item {
    public TieredItem(Properties properties) { super(properties.m_41487_(1)); }
}
