package net.minecraft.world.item;

// Stand-in for Minecraft's HoeItem.
public class HoeItem extends TieredItem {
    public HoeItem(Properties properties) { super(properties); }
}
