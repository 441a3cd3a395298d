/*
 * Registers every item of the mod in a single DeferredRegister: four plain materials, one GemItem
 * for each enabled GemType, and a BlockItem for each of the three tables in PBJBlocks. Gem items
 * are registered in a static block and recorded in both an EnumMap keyed by GemType and an ordered
 * list. getGemItem and createPreviewGemStack read these two collections, and the creative tabs
 * also read the list. register must attach ITEMS to the mod event bus before any of the
 * RegistryObjects can be resolved.
 */
package com.zentaza.projectbabylonjewelry.init;

import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class PBJItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "project_babylon_jewelry");

    public static final RegistryObject<Item> PURE_TEAR = registerSimpleItem("pure_tear");
    public static final RegistryObject<Item> ANCIENT_AMBER = registerSimpleItem("ancient_amber");
    public static final RegistryObject<Item> MAGIC_CRYSTAL = registerSimpleItem("magic_crystal");
    public static final RegistryObject<Item> FATE_ORB = registerSimpleItem("fate_orb");
    // 宝石物品按启用状态自动注册。
    public static final Map<GemType, RegistryObject<Item>> GEM_ITEMS_BY_TYPE = new EnumMap<>(GemType.class);
    /**
     * Ordered like GemType.values(), restricted to enabled gems; PBJCreativeTabs lists the gems
     * tab in this order.
     */
    public static final List<RegistryObject<Item>> GEM_ITEMS = new ArrayList<>();

    static {
        // Static initializers run in textual order, so both collections above must stay declared
        // before this block, or put would hit a null field.
        for (GemType gemType : GemType.values()) {
            // A disabled gem gets no item at all, so getGemItem returns an empty Optional for it.
            if (!gemType.isEnabled()) {
                continue;
            }
            // The gem's registry name doubles as the item id, the same string
            // GemValueConfigManager matches JSON `gem` entries against.
            RegistryObject<Item> gemItem = registerGemItem(gemType.getRegistryName(), gemType);
            GEM_ITEMS_BY_TYPE.put(gemType, gemItem);
            GEM_ITEMS.add(gemItem);
        }
    }

    /**
     * The supplier calls the block's get() lazily, so the block RegistryObject is resolved only
     * when Forge creates the items, after block registration.
     */
    public static final RegistryObject<Item> JEWERLY_TABLE_BLOCK_ITEM = ITEMS.register("jewerly_table_block", () -> new BlockItem(PBJBlocks.JEWERLY_TABLE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> REFORGE_TABLE_BLOCK_ITEM = ITEMS.register("reforge_table_block", () -> new BlockItem(PBJBlocks.REFORGE_TABLE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> REFINEMENT_TABLE_BLOCK_ITEM = ITEMS.register("refinement_table_block", () -> new BlockItem(PBJBlocks.REFINEMENT_TABLE_BLOCK.get(), new Item.Properties()));

    private PBJItems() {
    }

    private static RegistryObject<Item> registerSimpleItem(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    private static RegistryObject<Item> registerGemItem(String name, GemType gemType) {
        return ITEMS.register(name, () -> new GemItem(gemType));
    }

    /**
     * EnumMap.get returns null for a gem that was not registered, which is wrapped here as an
     * empty Optional.
     */
    public static Optional<RegistryObject<Item>> getGemItem(GemType gemType) {
        return Optional.ofNullable(GEM_ITEMS_BY_TYPE.get(gemType));
    }

    /**
     * RUBY is the preferred icon; the overload below handles the case where it is disabled.
     */
    public static ItemStack createPreviewGemStack() {
        return createPreviewGemStack(GemType.RUBY);
    }

    /**
     * Falls back in three steps: the preferred gem's item; otherwise the first entry in GEM_ITEMS,
     * such as the next enabled gem in GemType order when RUBY is disabled; otherwise an
     * Items.f_151049_ stack when no gem is enabled.
     */
    public static ItemStack createPreviewGemStack(GemType preferredGemType) {
        return getGemItem(preferredGemType)
                .map(registryObject -> new ItemStack(registryObject.get()))
                .orElseGet(() -> GEM_ITEMS.isEmpty()
                        ? new ItemStack(Items.f_151049_)
                        : new ItemStack(GEM_ITEMS.get(0).get()));
    }

    /**
     * Must run during mod construction, before registration events fire, or none of these items is
     * created.
     */
    public static void register(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
