package net.minecraft.world.item;

// Stand-in for Minecraft's SwordItem.
public class SwordItem extends TieredItem {
    public SwordItem(Properties properties) { super(properties); }
}
