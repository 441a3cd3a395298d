package net.minecraft.world.item;

// Stand-in for Minecraft's AxeItem.
public class AxeItem extends TieredItem {
    public AxeItem(Properties properties) { super(properties); }
}
