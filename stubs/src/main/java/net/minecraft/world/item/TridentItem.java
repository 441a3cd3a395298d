package net.minecraft.world.item;

// Stand-in for Minecraft's TridentItem.
public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties.m_41487_(1)); }
}
