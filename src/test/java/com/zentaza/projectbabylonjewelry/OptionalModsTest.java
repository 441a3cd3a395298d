/*
 * Boots without jei and with irons_spellbooks, then checks that the ARCANE gem is registered and
 * listed fourth in the gems tab, and that nothing reached the harness's JEI lists.
 */
package com.zentaza.projectbabylonjewelry;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.init.*;
import com.zentaza.projectbabylonjewelry.item.gem.GemItem;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import start.Start;

class OptionalModsTest {
    @Test
    void ironsSpellbooksBringsArcaneAndNoJeiRegistersNothing() throws Exception {
        Start game = Start.boot(Stream.concat(Start.MODS.stream().filter(m -> !m.equals("jei")), Stream.of("irons_spellbooks")).toList(), null);
        assertTrue(PBJItems.getGemItem(GemType.ARCANE).isPresent());
        // Each tab entry's item is cast to GemItem, so a non-gem entry would fail with a cast
        // error.
        assertEquals(List.of(GemType.RUBY, GemType.SAPPHIRE, GemType.TOPAZ, GemType.ARCANE),
                PBJCreativeTabs.GEMS_TAB.get().getDisplayItems().stream().map(s -> ((GemItem) s.m_41720_()).getGemType()).toList());
        assertTrue(game.jei.categories.isEmpty() && game.jei.recipes.isEmpty() && game.jei.catalysts.isEmpty());
    }
}
