/*
 * Lists the socketable gem kinds. Each has a registry name, a default value set, the attribute it
 * adds to, and an optional mod id it depends on. The attribute is held as a Supplier and fetched
 * on each getAttribute call. For ARCANE that is a lookup in the Forge attribute registry, which
 * gives null when the id is not registered.
 */
package com.zentaza.projectbabylonjewelry.gem;

import com.zentaza.projectbabylonjewelry.compat.PBJCompat;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

public enum GemType {
    RUBY("ruby", new GemValueConfigManager.RarityValueSet(1.0, 1.5, 2.0, 3.0, 4.0), () -> Attributes.f_22281_, null),
    SAPPHIRE("sapphire", new GemValueConfigManager.RarityValueSet(1.0, 1.5, 2.0, 3.0, 4.0), () -> Attributes.f_22284_, null),
    TOPAZ("topaz", new GemValueConfigManager.RarityValueSet(2.0, 3.0, 4.0, 6.0, 8.0), () -> Attributes.f_22276_, null),
    // Spell power is registered by Iron's Spellbooks, so it is looked up by id.
    ARCANE("arcane", new GemValueConfigManager.RarityValueSet(0.05, 0.08, 0.12, 0.16, 0.2),
            () -> ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("irons_spellbooks", "spell_power")), PBJCompat.IRONS_SPELLBOOKS);

    private final String registryName;
    private final GemValueConfigManager.RarityValueSet defaultValues;
    private final Supplier<Attribute> attribute;
    /**
     * Null for gems that need no other mod.
     */
    private final String requiredModId;

    GemType(String registryName, GemValueConfigManager.RarityValueSet defaultValues, Supplier<Attribute> attribute, String requiredModId) {
        this.registryName = registryName;
        this.defaultValues = defaultValues;
        this.attribute = attribute;
        this.requiredModId = requiredModId;
    }

    public String getRegistryName() {
        return registryName;
    }

    public GemValueConfigManager.RarityValueSet getDefaultValues() {
        return defaultValues;
    }

    public boolean isEnabled() {
        // A gem with no required mod is always enabled. Any other gem is enabled only while
        // PBJCompat reports that mod as loaded.
        return requiredModId == null || PBJCompat.isLoaded(requiredModId);
    }

    /**
     * Null when the attribute is not registered.
     */
    public Attribute getAttribute() {
        // The supplier runs again on every call, so the result is never cached here.
        return attribute.get();
    }
}
