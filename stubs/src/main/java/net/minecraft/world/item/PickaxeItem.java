package net.minecraft.world.item;

// Stand-in for Minecraft's PickaxeItem.
public class PickaxeItem extends TieredItem {
    public PickaxeItem(Properties properties) { super(properties); }
}
