/*
 * Boots the standard mods and checks from outside which project_babylon_jewelry ids each registry
 * holds and in what order. It then checks what the JEI plugin handed to the harness, down to the
 * gem-dust category's slot layout and drawn textures.
 */
package com.zentaza.projectbabylonjewelry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zentaza.projectbabylonjewelry.client.jei.GemDustJeiRecipe;
import com.zentaza.projectbabylonjewelry.client.jei.GemDustRecipeCategory;
import com.zentaza.projectbabylonjewelry.client.jei.PBJJeiPlugin;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

import start.Start;

class StartTest {
    /**
     * Casts away the wildcard so ForgeRegistry.of accepts the key, then keeps ids in this mod's
     * namespace and returns their paths in key order.
     */
    private static List<String> ids(ResourceKey<? extends Registry<?>> key) {
        @SuppressWarnings("unchecked")
        ResourceKey<Registry<Object>> registry = (ResourceKey<Registry<Object>>) (Object) key;
        return ForgeRegistry.of(registry).getKeys().stream().filter(id -> id.m_135827_().equals("project_babylon_jewelry"))
                .map(ResourceLocation::m_135815_).collect(Collectors.toList());
    }

    @Test
    void bootRegistersEverythingAndTheJeiPlugin() throws Exception {
        Start game = Start.boot(Start.MODS, null);
        // Ids are compared as spelled, jewerly included, so renaming one breaks these lists.
        assertEquals(List.of("jewerly_table_block", "reforge_table_block", "refinement_table_block"), ids(ForgeRegistries.Keys.BLOCKS));
        assertEquals(List.of("pure_tear", "ancient_amber", "magic_crystal", "fate_orb", "ruby", "sapphire", "topaz",
                "jewerly_table_block", "reforge_table_block", "refinement_table_block"), ids(ForgeRegistries.Keys.ITEMS));
        assertEquals(List.of("jewelry_tab", "gems_tab"), ids(Registries.f_279569_));
        assertEquals(3, ids(Registries.f_256922_).size());
        assertEquals(3, ids(Registries.f_256798_).size());
        assertEquals(List.of("gem_dust"), ids(Registries.f_256764_));
        assertEquals(List.of("jewelry_loot"), ids(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS));

        assertEquals(1, game.jei.categories.size());
        List<Object> recipes = game.jei.recipes.get(PBJJeiPlugin.GEM_DUST_RECIPE_TYPE);
        assertEquals(15, recipes.size());
        // There are fifteen recipes, and the first five step by two like the per-tier dust counts
        // the recipe yields; the one catalyst is the bowl.
        assertEquals(List.of(2, 4, 6, 8, 10), recipes.subList(0, 5).stream().map(r -> ((GemDustJeiRecipe) r).output().m_41613_()).toList());
        ItemStack catalyst = game.jei.catalysts.get(PBJJeiPlugin.GEM_DUST_RECIPE_TYPE).get(0);
        assertEquals(PBMItems.BOWL_AND_MORTAR.get(), catalyst.m_41720_());

        GemDustRecipeCategory category = (GemDustRecipeCategory) game.jei.categories.get(0);
        GemDustJeiRecipe recipe = (GemDustJeiRecipe) recipes.get(7);
        List<String> slots = new ArrayList<>();
        // The builder records each slot's role and position and returns a callback that ignores
        // the stack, so only the layout is tested; the focus is null.
        category.setRecipe((role, x, y) -> { slots.add(role + "@" + x + "," + y); return stack -> null; }, recipe, null);
        assertEquals(List.of("INPUT@10,19", "CATALYST@46,19", "OUTPUT@92,19"), slots);
        GuiGraphics graphics = new GuiGraphics(game.minecraft);
        category.draw(recipe, null, graphics, 0, 0);
        // Each 18x18 frame is drawn one pixel up and left of its slot, for example 9,18 for the
        // input at 10,19. A 24x17 arrow sits at 67,19, and all of them come from the furnace
        // texture, whose path is stripped.
        assertEquals(List.of("@9,18 18x18", "@45,18 18x18", "@91,18 18x18", "@67,19 24x17"),
                graphics.drawn.stream().map(line -> line.replace("blit minecraft:textures/gui/container/furnace.png ", "")).toList());
    }
}
