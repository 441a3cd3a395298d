package com.zentaza.projectbabylonmaterials.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;
// Stand-in for the materials mod's items: the bowl and mortar and the gem dust.
public final class PBMItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "project_babylon_materials");
    public static final RegistryObject<Item> BOWL_AND_MORTAR = ITEMS.register("bowl_and_mortar", () -> new Item(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GEM_DUST = ITEMS.register("gem_dust", () -> new Item(new Item.Properties()));
    private PBMItems() {}
}
