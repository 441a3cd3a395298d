/*
 * Checks through Forge's ModList whether optional companion mods are loaded, with one shortcut per
 * known mod id.
 */
package com.zentaza.projectbabylonjewelry.compat;

import net.minecraftforge.fml.ModList;

public final class PBJCompat {
    public static final String EPIC_FIGHT = "epicfight";
    public static final String IRONS_SPELLBOOKS = "irons_spellbooks";
    public static final String JEI = "jei";

    private PBJCompat() {
    }

    /**
     * Looks up any id at call time; PBJJeiPlugin relies on the JEI shortcut before registering
     * anything.
     */
    public static boolean isLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    public static boolean isEpicFightLoaded() {
        return isLoaded(EPIC_FIGHT);
    }

    public static boolean isIronsSpellbooksLoaded() {
        return isLoaded(IRONS_SPELLBOOKS);
    }

    public static boolean isJeiLoaded() {
        return isLoaded(JEI);
    }
}
