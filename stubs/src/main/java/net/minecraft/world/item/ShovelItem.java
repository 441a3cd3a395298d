package net.minecraft.world.item;

// Stand-in for Minecraft's ShovelItem.
public class ShovelItem extends TieredItem {
    public ShovelItem(Properties properties) { super(properties); }
}
