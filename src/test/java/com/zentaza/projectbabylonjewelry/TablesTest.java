/*
 * Drives the three table blocks as a player would: each test places a block, uses it to open its
 * screen, fills its container, then clicks the screen or presses menu button 0 and checks f_36078_
 * and slot counts. The statics are shared across tests. n only grows, so every table gets a fresh
 * spot, and be always points at the last opened table's container, which counts reads.
 */
package com.zentaza.projectbabylonjewelry;

import static com.zentaza.projectbabylonjewelry.init.PBJBlocks.*;
import static com.zentaza.projectbabylonjewelry.init.PBJItems.*;
import static com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.projectbabylonjewelry.block.entity.RefinementTableBlockEntity;
import com.zentaza.projectbabylonjewelry.gem.*;
import com.zentaza.projectbabylonjewelry.rarity.*;
import com.zentaza.projectbabylonmaterials.init.PBMItems;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;
import start.Start;

class TablesTest {
    static final ItemStack E = ItemStack.f_41583_;
    static Start g;
    static ServerPlayer me;
    static Container be;
    static int n;

    @BeforeAll
    static void boot() throws Exception {
        g = Start.boot(Start.MODS, null);
        me = g.player;
    }

    static Screen open(RegistryObject<Block> b, ItemStack... is) {
        // Five spots per row in x, then z steps: n = 7 gives (2, 0, 1).
        BlockPos p = new BlockPos(n % 5, 0, n++ / 5);
        g.level.m_46597_(p, b.get().m_49966_());
        g.use(p);
        be = (Container) g.level.m_7702_(p);
        for (int i = 0; i < is.length; i++) be.m_6836_(i, is[i]);
        return g.minecraft.f_91080_;
    }

    static boolean hit(RegistryObject<Block> b, ItemStack... is) {
        open(b, is);
        // Presses button 0 through the player's open menu and returns its answer.
        return me.f_36096_.m_6366_(me, 0);
    }

    static void draw(Screen s, int x, int y, boolean has, String... ts) {
        GuiGraphics gg = new GuiGraphics(g.minecraft);
        // Both logs are searched, so the font log is cleared first to keep text from an earlier
        // draw from matching.
        g.minecraft.f_91062_.drawn.clear();
        s.m_88315_(gg, x, y, 0);
        for (String t : ts) assertEquals(has, (gg.drawn + "" + g.minecraft.f_91062_.drawn).contains(t), t);
    }

    static ItemStack st(RegistryObject<Item> o) { return new ItemStack(o.get(), 2); }

    static ItemStack of(Item i, ItemRarityTier t, String k, int v) {
        ItemStack s = new ItemStack(i);
        if (t != null) s.m_41784_().m_128359_("PBRarity", t.getId());
        s.m_41784_().m_128405_(k, v);
        return s;
    }

    static ItemStack gem(ItemRarityTier t, int a) { return of(GEM_ITEMS.get(0).get(), t, "PBUpgradeAttempts", a); }

    static ItemStack sword(ItemRarityTier t, int n) { return of(Items.f_42388_, t, "PBGemSlotCount", n); }

    static String counts() {
        String r = "" + me.f_36078_;
        for (int i = 0; i < be.m_6643_(); i++) r += " " + be.m_8020_(i).m_41613_();
        return r;
    }

    @Test
    void jewelryTableUpgradesAGem() {
        Screen s = open(JEWERLY_TABLE_BLOCK, st(PBMItems.GEM_DUST), st(PURE_TEAR), gem(COMMON, 5));
        me.f_36078_ = 4;
        draw(s, 0, 0, true, "5 @0,0 #FF5555");
        s.m_6375_(174, 71, 0);
        // At 4 the cost of 5 shows red, and the click changes nothing.
        assertEquals("4 2 2 1 0", counts());
        me.f_36078_ = 7;
        draw(s, 0, 0, true, "5 @0,0 #80FF20");
        s.m_6375_(174, 71, 0);
        // At 7 the cost shows green. The click takes 5, one dust and one tear, and moves the gem
        // to slot 3 with its attempts down from 5 to 4.
        assertEquals("2 1 1 0 1", counts());
        assertEquals(4, GemUpgradeHelper.getUpgradeAttempts(be.m_8020_(3)));
    }

    @Test
    void reforgeTableReforgesAndSockets() {
        Screen s = open(REFORGE_TABLE_BLOCK, E, st(MAGIC_CRYSTAL), sword(RARE, 1), gem(COMMON, 5));
        me.f_36078_ = 20;
        draw(s, 0, 0, true, "18 @0,0 #80FF20");
        s.m_6375_(205, 107, 0);
        // A cost of 18 leaves 2. One crystal, the sword and the gem are taken, and the output in
        // slot 0 is EPIC with the gem socketed and at least two gem slots.
        assertEquals("2 1 1 0 0", counts());
        var out = be.m_8020_(0);
        assertEquals(EPIC, ItemRarityHelper.getRarity(out).get());
        assertEquals(1, GemApplication.getSocketedGems(out).size());
        assertTrue(GemApplication.getGemSlots(out) >= 2);
    }

    @Test
    void refinementTableTakesTheLastGem() {
        var in = sword(RARE, 2);
        GemApplication.socketGem(in, gem(COMMON, 5));
        GemApplication.socketGem(in, gem(EPIC, 5));
        Screen s = open(REFINEMENT_TABLE_BLOCK, E, E, in);
        me.f_36078_ = 3;
        s.m_6375_(205, 72, 0);
        // The level stays 3. Slot 0 gets the sword with one gem left, and slot 1 gets the EPIC
        // gem, the last one socketed.
        assertEquals("3 1 1 0", counts());
        assertEquals(1, GemApplication.getSocketedGems(be.m_8020_(0)).size());
        assertEquals(EPIC, ItemRarityHelper.getRarity(be.m_8020_(1)).get());
        // Renames the first PBGems entry to arcane, which this boot does not register. The press
        // still answers true, the same stack stays in slot 0 with no sockets left, and no gem
        // comes out.
        in.m_41783_().m_128437_("PBGems", 10).m_128728_(0).m_128359_("Gem", "arcane");
        assertTrue(hit(REFINEMENT_TABLE_BLOCK, E, E, in));
        assertSame(in, be.m_8020_(0));
        assertTrue(GemApplication.getSocketedGems(in).isEmpty() && be.m_8020_(1).m_41619_());
    }

    @Test
    void hammerRefuses() {
        var j = JEWERLY_TABLE_BLOCK;
        ItemStack dust = st(PBMItems.GEM_DUST), tear = st(PURE_TEAR), c = gem(COMMON, 5);
        me.f_36078_ = 20;
        // Each setup is refused: amber on a common gem, a fate orb on a legendary gem, a gem with
        // 0 attempts, a filled slot 3, a tear on a rare sword with no gem slots, a fate orb on an
        // untiered sword, a gem in the weapon slot, and a sword without gems.
        assertFalse(hit(j, dust, st(ANCIENT_AMBER), c, E));
        assertFalse(hit(j, dust, st(FATE_ORB), gem(LEGENDARY, 5), E));
        assertFalse(hit(j, dust, tear, gem(COMMON, 0), E));
        assertFalse(hit(j, dust, tear, c, c.m_41777_()));
        assertFalse(hit(REFORGE_TABLE_BLOCK, E, tear, sword(RARE, 0), c));
        assertFalse(hit(REFORGE_TABLE_BLOCK, E, st(FATE_ORB), sword(null, 1), c));
        assertFalse(hit(REFORGE_TABLE_BLOCK, E, tear, c, E));
        assertFalse(hit(REFINEMENT_TABLE_BLOCK, E, E, sword(RARE, 1)));
        // Nothing was spent: f_36078_ is still 20, and the last table keeps its sword.
        assertEquals("20 0 0 1", counts());
        me.f_36078_ = 0;
        me.m_150110_().f_35937_ = true;
        // With f_35937_ set, the same upgrade succeeds at 0 and f_36078_ stays 0.
        assertTrue(hit(j, dust, tear, c, E));
        me.m_150110_().f_35937_ = false;
        assertEquals(0, me.f_36078_);
    }

    @Test
    void screensDrawPartsAndHelp() {
        Screen s = open(JEWERLY_TABLE_BLOCK);
        draw(s, 174, 71, true, "jewerly_table", "dust_slot", "material_slot", "/gem_slot", "chosen");
        draw(s, 153, 53, false, "Gem Dust");
        // The click at 307,41 turns on slot help, so the Gem Dust label appears at 153,53 only
        // afterward.
        assertTrue(s.m_6375_(307, 41, 0));
        draw(s, 153, 53, true, "Gem Dust");
        s = open(REFORGE_TABLE_BLOCK);
        draw(s, 307, 27, true, "Show slot help");
        assertTrue(s.m_6375_(307, 27, 0));
        draw(s, 170, 86, true, "reforge_table", "weapon_slot", "material_slot", "/gem_slot", "hammer_icon.", "Reforge Material");
        draw(open(REFINEMENT_TABLE_BLOCK), 205, 72, true, "refinement_table", "weapon_slot", "chosen");
    }

    @Test
    void tablesKeepSlotsForNearPlayers() {
        open(REFINEMENT_TABLE_BLOCK);
        var t = (RefinementTableBlockEntity) be;
        var inv = me.m_150109_().f_35974_;
        inv.set(9, sword(null, 0));
        // Quick-moving slot 3 empties inventory index 9 into the table. A fresh entity loaded from
        // t's saved tag has the item in slot 2, so contents survive a save and load.
        me.f_36096_.m_7648_(me, 3);
        assertTrue(inv.get(9).m_41619_());
        var l = new RefinementTableBlockEntity(null, null);
        l.m_142466_(t.m_187480_());
        assertFalse(l.m_8020_(2).m_41619_());
        me.f_36096_.m_7648_(me, 2);
        assertFalse(inv.get(8).m_41619_());
        me.f_36096_.m_7648_(me, 38);
        // Stepping to x = -9 must close the menu within one tick, back to f_36095_.
        me.m_6034_(-9, 0, 0);
        closes();
        me.m_6034_(0, 0, 0);
        g.use(t.m_58899_());
        // Removing the reopened block with drops on must leave the sword as the level's newest
        // entity, and the menu must then close.
        g.level.m_7471_(t.m_58899_(), true);
        assertEquals(Items.f_42388_, ((ItemEntity) g.level.entities.get(g.level.entities.size() - 1)).m_32055_().m_41720_());
        closes();
    }

    static void closes() {
        me.m_8119_();
        assertSame(me.f_36095_, me.f_36096_);
    }
}
