/*
 * A global loot modifier that acts only on loot tables whose id path starts with "chests/". When
 * the draw passes, it adds one gem chosen from PBJItems.GEM_ITEMS. It then rolls a tier with
 * ItemRarityHelper.rollRarity; any tier above COMMON adds that tier's material. Every draw comes
 * from the context's one RandomSource, so with a fixed seed the result depends on the order of the
 * calls.
 */
package com.zentaza.projectbabylonjewelry.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.RegistryObject;

/**
 * With the given chance, a chest's loot gets one random gem and, when the rolled tier is above
 * COMMON, the material of that tier.
 */
public class JewelryLootModifier extends LootModifier {
    /**
     * codecStart supplies the loot conditions, and fieldOf makes chance a required float. A
     * modifier JSON must therefore hold a chance number beside its conditions.
     */
    public static final Codec<JewelryLootModifier> CODEC = RecordCodecBuilder.create(instance -> codecStart(instance)
            .and(Codec.FLOAT.fieldOf("chance").forGetter(modifier -> modifier.chance))
            .apply(instance, JewelryLootModifier::new));

    /**
     * The modifier acts only when random.m_188501_() comes out strictly below this value.
     */
    private final float chance;

    public JewelryLootModifier(LootItemCondition[] conditionsIn, float chance) {
        super(conditionsIn);
        this.chance = chance;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.m_230907_();
        // The path test comes first in the ||. A table outside chests/ therefore returns before
        // any draw from the random source.
        if (!context.getQueriedLootTableId().m_135815_().startsWith("chests/") || random.m_188501_() >= chance) {
            return generatedLoot;
        }

        // The gem index is drawn with GEM_ITEMS.size() as the bound. The plain ItemStack carries
        // no rarity, because the tier rolled below only decides whether a material is added and
        // which one.
        Item gem = PBJItems.GEM_ITEMS.get(random.m_188503_(PBJItems.GEM_ITEMS.size())).get();
        generatedLoot.add(new ItemStack(gem));
        ItemRarityTier rarity = ItemRarityHelper.rollRarity(random);
        if (rarity != ItemRarityTier.COMMON) {
            generatedLoot.add(getMaterial(rarity));
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    /**
     * The material is whichever of the mod's items ItemRarityHelper fixes to this tier.
     */
    private static ItemStack getMaterial(ItemRarityTier rarity) {
        for (RegistryObject<Item> item : PBJItems.ITEMS.getEntries()) {
            ItemStack stack = new ItemStack(item.get());
            if (ItemRarityHelper.getFixedMaterialRarity(stack).orElse(null) == rarity) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }
}
