/*
 * Hovers stacks through the test harness and compares the drawn output as text. hover joins the
 * graphics and font logs with the name's color, strips formatting noise and fails on any raw mod
 * key. Cases cover a rare gem, plain and socketed swords, the four materials, the arcane details
 * component and the gem_visual property.
 */
package com.zentaza.projectbabylonjewelry;

import static com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.projectbabylonjewelry.gem.*;
import com.zentaza.projectbabylonjewelry.init.PBJItems;
import com.zentaza.projectbabylonjewelry.rarity.*;
import com.zentaza.projectbabylonjewelry.tooltip.GemDetailsTooltipData;
import java.util.List;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;
import start.Start;

class TooltipTest {
    static Start game;
    static Font font;

    @BeforeAll
    static void boot() throws Exception {
        game = Start.boot(Start.MODS, null);
        font = game.minecraft.f_91062_;
    }

    static String hover(ItemStack stack) {
        font.drawn.clear();
        var g = new GuiGraphics(game.minecraft);
        g.m_280153_(font, stack, 0, 0);
        // The first line's color prints as an int, or as null when it has none.
        var out = (g.drawn + "" + font.drawn + stack.m_41651_(null).get(0).m_7383_().m_131135_())
                .replaceAll("tooltip |ClientTooltip| #\\w+|blit |\\.png| 16x16|TextColor\\[value=|\\S+socket_", "");
        assertFalse(out.contains("project_babylon_jewelry."));
        return out;
    }

    static ItemStack gem(ItemRarityTier r) {
        var gem = new ItemStack(PBJItems.GEM_ITEMS.get(0).get());
        if (r != COMMON) ItemRarityHelper.applyRarity(gem, r, null);
        return gem;
    }

    @Test
    void gem() {
        var gem = gem(RARE);
        gem.m_41783_().m_128405_("PBUpgradeAttempts", 3);
        // The +2 matches the rare ruby value used in EffectsRecipeLootTest.
        assertEquals("[Rare Ruby, GemDetails 114x20][Rare Ruby @0,0, +2 Attack Damage @0,10, Upgrade Attempts: 3 @0,20]5592575]", hover(gem));
    }

    @Test
    void sword() {
        var sword = new ItemStack(new SwordItem(new Item.Properties()));
        // Without PBRarity only the name is drawn, with no color.
        assertEquals("[item.unregistered][item.unregistered @0,0]null", hover(sword));
        var tag = sword.m_41784_();
        tag.m_128359_("PBRarity", "common");
        assertTrue(hover(sword).startsWith("[item.unregistered, "));
        tag.m_128359_("PBRarity", "epic");
        tag.m_128405_("PBGemSlotCount", 2);
        tag.m_128405_("PBEnchantSlotCount", 5);
        GemApplication.socketGem(sword, gem(LEGENDARY));
        // Epic with two gem slots: the legendary ruby (+4) fills the frame at y 20, and the frame
        // at y 36 shows an empty socket. Having no enchantments yet gives 0/5.
        assertEquals("[Epic item.unregistered, EnchantmentDetails 132x10, IconLabel 152x16, frame @0,20, gem @0,0, IconLabel 116x16, frame @0,36, empty @0,0]"
                + "[Epic item.unregistered @0,0, Enchantment Slots: 0/5 @0,10, Ruby: +4 Attack Damage @20,24, Empty Gem Socket @20,40]16733695]", hover(sword));
    }

    @Test
    void materials() {
        var items = List.copyOf(PBJItems.ITEMS.getEntries());
        // Material i's color is tier i+1's, so the four run from UNCOMMON to LEGENDARY in
        // registration order.
        for (int i = 0; i < 4; i++)
            assertTrue(hover(new ItemStack(items.get(i).get())).endsWith(ItemRarityTier.values()[i + 1].getColor().m_126665_() + "]"));
        assertEquals("[Pure Tear, DescriptionBox 270x26, fill @0,10 270x26][Pure Tear @0,0, An uncommon material. @3,13, Reforges gear or upgrades a gem to Uncommon. @3,23]5635925]",
                hover(new ItemStack(PBJItems.PURE_TEAR.get())));
    }

    @Test
    void arcaneDetails() {
        font.drawn.clear();
        var c = ClientTooltipComponent.m_169950_(new GemDetailsTooltipData(GemType.ARCANE, EPIC, 0.16, 0));
        c.m_183452_(font, 0, 0, new GuiGraphics(game.minecraft));
        assertEquals("114x20[+0.16 Spell Power @0,0 #AAAAAA, Upgrade Attempts: 0 @0,10 #AAAAAA]", c.m_142069_(font) + "x" + c.m_142103_() + font.drawn);
    }

    @Test
    void gemVisual() {
        var f = ItemProperties.m_117829_(gem(COMMON).m_41720_(), new ResourceLocation("project_babylon_jewelry:gem_visual"));
        var s = "";
        for (var r : ItemRarityTier.values()) s += f.m_142187_(gem(r), null, null, 0) + " ";
        // gem_visual gives 0 for the two lowest tiers, 0.5 for the next two and 1 for LEGENDARY.
        assertEquals("0.0 0.0 0.5 0.5 1.0 ", s);
    }
}
