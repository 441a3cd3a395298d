package net.minecraftforge.common.loot;

import com.mojang.serialization.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
// Stand-in for Forge's global loot modifier. No vanilla loot condition exists in this stand-in,
// so only an empty condition list decodes.
public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> json.isJsonArray() && json.getAsJsonArray().isEmpty()
            ? DataResult.success(new LootItemCondition[0])
            : DataResult.error("Unsupported loot conditions: " + json);
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
    Codec<? extends IGlobalLootModifier> codec();
}
