package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
// Stand-in for Minecraft's Items.
public final class Items {
    /**
     * Only three items are registered in this stub, unlike Minecraft's full item list.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(new Item.Properties().m_41487_(1)));
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    private Items() {}
    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
