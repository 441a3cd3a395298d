/*
 * Checks how items get a rarity tier and slot counts and are trimmed to that tier's rules when
 * crafted, ticked in inventory or passed to the player's m_36176_. It also checks how data packs
 * change rules and gem values, and how tiers are rolled, parsed and colored in names. Stacks are
 * built straight from NBT, so each case controls what the mod's handlers see.
 */
package com.zentaza.projectbabylonjewelry;

import static com.zentaza.projectbabylonjewelry.rarity.ItemRarityHelper.*;
import static com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier.*;
import static com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager.*;
import static com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager.SlottedItemType.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.projectbabylonjewelry.gem.*;
import com.zentaza.projectbabylonjewelry.init.*;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import start.Start;

class RarityTest {
    static Start game;
    static Item sword = Items.f_42388_;

    @BeforeAll
    static void boot() throws Exception {
        game = Start.boot(Start.MODS, null);
    }

    /**
     * Posts the crafted event on the Forge bus and returns the same stack, so the handler's edits
     * are read in place.
     */
    static ItemStack craft(ItemStack s) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(game.player, s, null));
        return s;
    }

    /**
     * A null tier leaves PBRarity unset and a negative slots leaves PBEnchantSlotCount unset. The
     * n dummy entries e0 to e(n-1) are always written, so n = 0 gives an empty Enchantments list.
     */
    static ItemStack stack(Item i, String tier, int slots, int n) {
        var s = new ItemStack(i);
        var t = s.m_41784_();
        var l = new ListTag();
        while (l.size() < n) {
            var e = new CompoundTag();
            e.m_128359_("id", "e" + l.size());
            l.add(e);
        }
        t.m_128365_("Enchantments", l);
        if (tier != null) t.m_128359_("PBRarity", tier);
        if (slots >= 0) t.m_128405_("PBEnchantSlotCount", slots);
        return s;
    }

    static int get(ItemStack s, String k) {
        return s.m_41783_().m_128451_(k);
    }

    // counts in rules, trimmed to them
    static void inRules(ItemStack s, SlottedItemType type) {
        var r = getRule(type, getRarity(s).get());
        int e = get(s, "PBEnchantSlotCount"), g = get(s, "PBGemSlotCount");
        // The stack must already have a tier, since getRarity is read with get. The last check
        // ties the enchantment list size to PBEnchantSlotCount, so nine dummy entries must be cut
        // down to the count.
        assertTrue(e >= r.enchantmentSlots().min() && e <= r.enchantmentSlots().max() && g >= r.gemSlots().min()
                && g <= r.gemSlots().max() && e == s.m_41785_().size());
    }

    @Test
    void craftTickAndJoinGiveRarityAndTrim() {
        Item bow = new BowItem(new Item.Properties()), chest = new ArmorItem(EquipmentSlot.CHEST, new Item.Properties());
        // Thirty rounds because tier and counts are rolled; the chest is checked against ARMOR
        // rules, and the sword and bow against WEAPON rules.
        for (int k = 0; k < 30; k++)
            for (Item i : List.of(sword, bow, chest)) inRules(craft(stack(i, null, -1, 9)), i == chest ? ARMOR : WEAPON);
        var s = stack(bow, null, -1, 9);
        game.player.m_150109_().f_35974_.set(0, s);
        // The bow sits at index 0 of the inventory list, so twenty player ticks must give it a
        // tier and trim it as crafting does.
        for (int k = 0; k < 20; k++) game.player.m_8119_();
        inRules(s, WEAPON);
        inRules(game.player.m_36176_(stack(chest, null, -1, 9), false).m_32055_(), ARMOR);
        assertEquals(LEGENDARY, getRarity(craft(stack(sword, "legendary", -1, 0))).get());
        // A preset count of 2 cuts four entries to e0 and e1, so trimming keeps the front of the
        // list.
        s = craft(stack(sword, "rare", 2, 4));
        assertEquals("[e0, e1]", s.m_41785_().stream().map(t -> ((CompoundTag) t).m_128461_("id")).toList().toString());
        s = craft(stack(PBJItems.GEM_ITEMS.get(0).get(), null, -1, 3));
        // A gem gets a tier but keeps all three entries, and it starts at 5 upgrade attempts.
        assertTrue(hasRarity(s) && s.m_41785_().size() == 3);
        assertEquals(5, get(s, "PBUpgradeAttempts"));
        assertNull(craft(new ItemStack(PBJItems.REFORGE_TABLE_BLOCK_ITEM.get())).m_41783_());
    }

    /**
     * Files go under data/t, so their ids read t:<path>. Single quotes become double quotes so
     * JSON can be written inline.
     */
    static void w(Path d, String f, String j) throws IOException {
        var p = d.resolve("data/t/" + f + ".json");
        Files.createDirectories(p.getParent());
        Files.writeString(p, j.replace('\'', '"'));
    }

    @Test
    void dataPackChangesRangesMaximaAndValues(@TempDir Path dir) throws Exception {
        // %2$d and %3$d reuse the second and third arguments, so every range has min equal to max.
        var r = "{'rarity':'%s','enchantment_slots':{'min':%d,'max':%2$d},'gem_slots':{'min':%d,'max':%3$d}}";
        w(dir, "rarity_slot_rules/a", "{'weapon':[" + r.formatted("legendary", 9, 5) + "," + r.formatted("mythic", 20, 20) + "]}");
        // Two files set legendary weapon rules, and the later checks expect b's 10 and 6 to win
        // over a's 9 and 5, just as gem_values b's 9 wins over a's 7.
        w(dir, "rarity_slot_rules/b", "{'weapon':[" + r.formatted("legendary", 10, 6) + "]}");
        var g = "{'gems':[{'gem':'%s','values':{'common':%d,'uncommon':0,'rare':0,'epic':0,'legendary':0}}]}";
        w(dir, "gem_values/a", g.formatted("ruby", 7));
        w(dir, "gem_values/b", g.formatted("ruby", 9));
        w(dir, "gem_values/c", g.formatted("opal", 7));
        w(dir, "gem_values/d", "{'gems':[{'gem':'topaz'}]}");
        // The unknown mythic tier, the opal gem, the valueless topaz entry in d and the broken
        // JSON in e must each be named in the captured error output.
        w(dir, "rarity_slot_rules/e", "{");
        var log = new ByteArrayOutputStream();
        var err = System.err;
        System.setErr(new PrintStream(log));
        game.reload(dir);
        System.setErr(err);
        for (var k : List.of("mythic", "opal", "t:d", "t:e")) assertTrue(log.toString().contains(k), k);
        assertEquals(10, get(craft(stack(sword, "legendary", -1, 0)), "PBEnchantSlotCount"));
        assertEquals(10, getMaxEnchantmentSlots());
        assertEquals(6, getMaxGemSlots());
        assertEquals(9, GemValueConfigManager.getValue(GemType.RUBY, COMMON));
        // Reloading with null brings back the defaults, where a common ruby is worth 1.
        game.reload(null);
        assertEquals(1, GemValueConfigManager.getValue(GemType.RUBY, COMMON));
    }

    static RandomSource fixed(int v) {
        return new RandomSource() {
            public int m_188503_(int b) { return v; }
            public float m_188501_() { return 0; }
        };
    }

    static void name(Component c, String text, ChatFormatting f) {
        assertEquals(text + TextColor.m_131270_(f), c.getString() + c.m_7383_().m_131135_());
    }

    @Test
    void rulesAndNames() {
        // 59 maps to COMMON and 60 to UNCOMMON, so the UNCOMMON cutoff is exactly 60.
        assertEquals(List.of(COMMON, UNCOMMON, RARE, EPIC, LEGENDARY), List.of(59, 60, 85, 95, 99).stream().map(v -> rollRarity(fixed(v))).toList());
        assertEquals(EPIC, byId("epic"));
        // Ids are matched case-sensitively, and an unmatched id falls back to COMMON.
        assertEquals(COMMON, byId("Epic"));
        name(stack(PBJItems.GEM_ITEMS.get(0).get(), "rare", -1, 0).m_41786_(), "Rare Ruby", BLUE);
        name(createDisplayName(stack(sword, "legendary", -1, 0), Component.m_237113_("Sword")), "Legendary Sword", GOLD);
        var m = List.of(PBJItems.PURE_TEAR, PBJItems.ANCIENT_AMBER, PBJItems.MAGIC_CRYSTAL, PBJItems.FATE_ORB);
        var c = List.of(GREEN, BLUE, LIGHT_PURPLE, GOLD);
        // The four materials keep their own name colors even when tagged epic, and their names get
        // no tier word.
        for (int i = 0; i < 4; i++) name(createDisplayName(stack(m.get(i).get(), "epic", -1, 0), Component.m_237113_("M")), "M", c.get(i));
        assertEquals(3, PBJCreativeTabs.GEMS_TAB.get().getDisplayItems().size());
    }
}
