/*
 * Boots the standard mods once and checks three features as string comparisons: the attribute
 * modifiers that socketed gems add to gear, including a data-pack override of gem values; the
 * gem-dust recipe, which must leave the bowl in the grid; and chest loot under a scripted random
 * source.
 */
package com.zentaza.projectbabylonjewelry;

import static com.zentaza.projectbabylonjewelry.gem.GemType.*;
import static com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.projectbabylonjewelry.gem.*;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.rarity.*;
import com.zentaza.projectbabylonmaterials.init.PBMItems;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import start.Start;

class EffectsRecipeLootTest {
    static Start game;

    @BeforeAll
    static void boot() throws Exception {
        game = Start.boot(Start.MODS, null);
    }

    static ItemStack bowl() {
        return new ItemStack(PBMItems.BOWL_AND_MORTAR.get());
    }

    static ItemStack gem(GemType type, ItemRarityTier r) {
        var gem = new ItemStack(PBJItems.GEM_ITEMS_BY_TYPE.get(type).get());
        if (r != COMMON) ItemRarityHelper.applyRarity(gem, r, null);
        return gem;
    }

    /**
     * Gives the item LEGENDARY with a seeded source, then sockets a RARE and a LEGENDARY gem of
     * one type, so each list holds two amounts in socket order. For example, ruby on a sword gives
     * [2.0, 4.0].
     */
    static String mods(Item item, GemType type, EquipmentSlot slot) {
        var stack = new ItemStack(item);
        ItemRarityHelper.applyRarity(stack, LEGENDARY, RandomSource.m_216335_(0));
        GemApplication.socketGem(stack, gem(type, RARE));
        GemApplication.socketGem(stack, gem(type, LEGENDARY));
        return stack.getAttributeModifiers(slot).toString().replaceAll("attribute.name.generic.|project_babylon_jewelry:gem ADDITION ", "");
    }

    static ItemStack craft(ItemStack... in) {
        var grid = new TransientCraftingContainer(null, 3, 3);
        // Inputs fill every other slot (0, 2, 4 and so on), so a gem and a bowl sit in slots 0 and
        // 2.
        for (int i = 0; i < in.length; i++) grid.m_6836_(i * 2, in[i]);
        var out = game.craft(grid);
        // Passes when the output answers m_41619_, or when slot 0 does and slot 2 still holds the
        // bowl's item.
        assertTrue(out.m_41619_() || grid.m_8020_(0).m_41619_() && grid.m_8020_(2).m_150930_(bowl().m_41720_()));
        return out;
    }

    static String loot(String table, float chance, int n) {
        // Bounded int draws give n capped at bound minus 1, and float draws always give chance.
        return game.fillLoot(new ResourceLocation(table), new RandomSource() {
            public int m_188503_(int b) { return Math.min(n, b - 1); }
            public float m_188501_() { return chance; }
        }).toString().replace("1 project_babylon_jewelry:", "");
    }

    @Test
    void gemModifiers(@TempDir Path dir) throws Exception {
        assertEquals("{attack_damage=[2.0, 4.0]}", mods(Items.f_42388_, RUBY, MAINHAND));
        assertEquals("{armor=[2.0, 4.0]}", mods(new ArmorItem(CHEST, new Item.Properties()), SAPPHIRE, CHEST));
        assertEquals("{max_health=[4.0, 8.0]}", mods(new ShieldItem(new Item.Properties()), TOPAZ, OFFHAND));
        assertEquals("{}", mods(Items.f_42388_, RUBY, OFFHAND));
        // Ruby's rare and legendary values become 7 and 9; reload(null) restores the defaults for
        // later tests.
        Files.writeString(Files.createDirectories(dir.resolve("data/x/gem_values")).resolve("a.json"), "{\"gems\":[{\"gem\":\"ruby\",\"values\":{\"common\":0,\"uncommon\":0,\"rare\":7,\"epic\":0,\"legendary\":9}}]}");
        game.reload(dir);
        assertEquals("{attack_damage=[7.0, 9.0]}", mods(Items.f_42388_, RUBY, MAINHAND));
        game.reload(null);
    }

    @Test
    void gemDust() {
        for (var t : ItemRarityTier.values())
            assertEquals(2 + 2 * t.ordinal() + " project_babylon_materials:gem_dust", craft(gem(SAPPHIRE, t), bowl()).toString());
        var ruby = gem(RUBY, COMMON);
        assertTrue(craft(ruby, ruby, bowl()).m_41619_() && craft(ruby).m_41619_() && craft(bowl()).m_41619_()
                && craft(ruby, bowl(), new ItemStack(Items.f_151049_)).m_41619_());
    }

    @Test
    void chestLoot() {
        var c = "chests/simple_dungeon";
        // At float .24 and int 99 the dungeon chest yields topaz and fate_orb, and stone yields
        // nothing. At int 0 a ruby appears at .24 but not at .25, so the cutoff lies between them.
        assertEquals("[topaz, fate_orb][][ruby][]", loot(c, .24F, 99) + loot("blocks/stone", .24F, 99) + loot(c, .24F, 0) + loot(c, .25F, 0));
    }
}
