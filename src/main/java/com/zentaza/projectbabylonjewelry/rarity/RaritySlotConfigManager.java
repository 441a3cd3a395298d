/*
 * Keeps, for each item type and rarity tier, ranges for how many enchantment and gem slots an item
 * gets, and rolls slot counts from them. Built-in defaults apply until a data reload. Then apply
 * decodes every JSON file in the rarity_slot_rules data folder, lays the parsed rules over a copy
 * of the defaults, and publishes the result along with recomputed slot maxima. Callers may use the
 * static roll and getter methods at any time, so the shared state lives in volatile fields that
 * are each replaced whole and never edited in place.
 */
package com.zentaza.projectbabylonjewelry.rarity;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.RandomSource;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Registered on the Forge event bus so that the static handler runs; the class is itself the
 * reload listener that handler adds.
 */
@Mod.EventBusSubscriber(modid = "project_babylon_jewelry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RaritySlotConfigManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String FOLDER = "rarity_slot_rules";

    /**
     * Both bounds are required. The SlotRange constructor clamps decoded values, so {"min": -1,
     * "max": -3} becomes 0..0.
     */
    private static final Codec<SlotRange> SLOT_RANGE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("min").forGetter(SlotRange::min),
            Codec.INT.fieldOf("max").forGetter(SlotRange::max)
    ).apply(instance, SlotRange::new));

    /**
     * rarity is decoded as free text here and is matched against ItemRarityTier only later, in
     * mergeRuleList.
     */
    private static final Codec<RaritySlotRule> RULE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("rarity").forGetter(RaritySlotRule::rarityId),
            SLOT_RANGE_CODEC.fieldOf("enchantment_slots").forGetter(RaritySlotRule::enchantmentSlots),
            SLOT_RANGE_CODEC.fieldOf("gem_slots").forGetter(RaritySlotRule::gemSlots)
    ).apply(instance, RaritySlotRule::new));

    /**
     * Every item-type key may be absent and then decodes to an empty list, so a file can override
     * just one type, for example only "armor".
     */
    private static final Codec<RaritySlotRuleFile> FILE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RULE_CODEC.listOf().optionalFieldOf("weapon", List.of()).forGetter(RaritySlotRuleFile::weapon),
            RULE_CODEC.listOf().optionalFieldOf("armor", List.of()).forGetter(RaritySlotRuleFile::armor),
            RULE_CODEC.listOf().optionalFieldOf("shield", List.of()).forGetter(RaritySlotRuleFile::shield),
            RULE_CODEC.listOf().optionalFieldOf("tool", List.of()).forGetter(RaritySlotRuleFile::tool)
    ).apply(instance, RaritySlotRuleFile::new));

    /**
     * The defaults are the fallback in getRule and the base every reload starts from. This map and
     * its inner maps are unmodifiable.
     */
    private static final Map<SlottedItemType, Map<ItemRarityTier, RaritySlotRule>> DEFAULT_RULES = createDefaultRules();
    /**
     * Replaced as a whole at the end of apply and never mutated, so readers see either the old
     * complete table or the new one.
     */
    private static volatile Map<SlottedItemType, Map<ItemRarityTier, RaritySlotRule>> activeRules = DEFAULT_RULES;
    /**
     * Cached largest gem max over all rules. With the defaults this is 4, reached by the legendary
     * weapon, armor and shield rules.
     */
    private static volatile int maxGemSlots = computeMaxGemSlots(DEFAULT_RULES);
    private static volatile int maxEnchantmentSlots = computeMaxEnchantmentSlots(DEFAULT_RULES);

    /**
     * Gson with default settings parses each file, and FOLDER is the data-pack subdirectory that
     * is scanned.
     */
    public RaritySlotConfigManager() {
        super(new GsonBuilder().create(), FOLDER);
    }

    /**
     * Adds a fresh listener on each reload-listener event, so the rules are rebuilt on every data
     * reload.
     */
    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        event.addListener(new RaritySlotConfigManager());
    }

    /**
     * Looks up the rule through getRule and rolls its enchantment range. A tier with no rule
     * anywhere makes this call fail.
     */
    public static int rollEnchantSlots(SlottedItemType itemType, ItemRarityTier rarity, RandomSource random) {
        return getRule(itemType, rarity).enchantmentSlots().roll(random);
    }

    public static int rollGemSlots(SlottedItemType itemType, ItemRarityTier rarity, RandomSource random) {
        return getRule(itemType, rarity).gemSlots().roll(random);
    }

    /**
     * The cached maxima change only when apply runs.
     */
    public static int getMaxGemSlots() {
        return maxGemSlots;
    }

    public static int getMaxEnchantmentSlots() {
        return maxEnchantmentSlots;
    }

    /**
     * An item type missing from activeRules falls back to the default table. A tier missing from
     * the chosen table falls back to the default rule for that tier, and the result is null if
     * neither table has it.
     */
    public static RaritySlotRule getRule(SlottedItemType itemType, ItemRarityTier rarity) {
        Map<ItemRarityTier, RaritySlotRule> typeRules = activeRules.getOrDefault(itemType, DEFAULT_RULES.get(itemType));
        Map<ItemRarityTier, RaritySlotRule> defaultTypeRules = DEFAULT_RULES.get(itemType);
        return typeRules.getOrDefault(rarity, defaultTypeRules.get(rarity));
    }

    /**
     * Runs on each reload and receives every JSON file under FOLDER, keyed by its resource id.
     */
    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Starts from a mutable copy of every type's defaults, so files override only the tiers
        // they list. Omitted tiers return to their default ranges, not to values from an earlier
        // reload.
        EnumMap<SlottedItemType, EnumMap<ItemRarityTier, RaritySlotRule>> loadedRules = new EnumMap<>(SlottedItemType.class);
        for (SlottedItemType itemType : SlottedItemType.values()) {
            EnumMap<ItemRarityTier, RaritySlotRule> typeRules = new EnumMap<>(ItemRarityTier.class);
            typeRules.putAll(DEFAULT_RULES.get(itemType));
            loadedRules.put(itemType, typeRules);
        }

        // A file that fails to decode is logged, and resultOrPartial still passes any partial
        // result on to be merged. When several entries name the same type and tier, the one merged
        // last wins.
        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            FILE_CODEC.parse(JsonOps.INSTANCE, entry.getValue())
                    .resultOrPartial(error -> LOGGER.error("Failed to parse rarity slot config {}: {}", entry.getKey(), error))
                    .ifPresent(file -> mergeRules(loadedRules, file, entry.getKey()));
        }

        // Each type map is frozen in an unmodifiable copy before publishing, so later reloads
        // cannot change a table readers already hold.
        EnumMap<SlottedItemType, Map<ItemRarityTier, RaritySlotRule>> finalizedRules = new EnumMap<>(SlottedItemType.class);
        for (Map.Entry<SlottedItemType, EnumMap<ItemRarityTier, RaritySlotRule>> entry : loadedRules.entrySet()) {
            finalizedRules.put(entry.getKey(), Collections.unmodifiableMap(new EnumMap<>(entry.getValue())));
        }

        // The table is published first, and the maxima are then recomputed from that same
        // published table.
        activeRules = Collections.unmodifiableMap(finalizedRules);
        maxGemSlots = computeMaxGemSlots(activeRules);
        maxEnchantmentSlots = computeMaxEnchantmentSlots(activeRules);
    }

    /**
     * Routes each of the file's four lists to the map for the matching item type.
     */
    private static void mergeRules(EnumMap<SlottedItemType, EnumMap<ItemRarityTier, RaritySlotRule>> loadedRules, RaritySlotRuleFile file, ResourceLocation source) {
        mergeRuleList(loadedRules.get(SlottedItemType.WEAPON), file.weapon(), source, SlottedItemType.WEAPON);
        mergeRuleList(loadedRules.get(SlottedItemType.ARMOR), file.armor(), source, SlottedItemType.ARMOR);
        mergeRuleList(loadedRules.get(SlottedItemType.SHIELD), file.shield(), source, SlottedItemType.SHIELD);
        mergeRuleList(loadedRules.get(SlottedItemType.TOOL), file.tool(), source, SlottedItemType.TOOL);
    }

    private static void mergeRuleList(EnumMap<ItemRarityTier, RaritySlotRule> loadedRules, List<RaritySlotRule> rules, ResourceLocation source, SlottedItemType itemType) {
        for (RaritySlotRule rule : rules) {
            ItemRarityTier tier = ItemRarityTier.byId(rule.rarityId());
            // The result of byId is kept only when its own id equals the text exactly. Any other
            // result is treated as unknown, logged and skipped, rather than stored under the wrong
            // tier.
            if (!tier.getId().equals(rule.rarityId())) {
                LOGGER.warn("Ignoring unknown rarity id '{}' in {} for {}", rule.rarityId(), source, itemType.getSerializedName());
                continue;
            }

            // Replaces whatever rule the tier held, whether a default or one from a file merged
            // earlier.
            loadedRules.put(tier, rule.sanitized());
        }
    }

    /**
     * Takes the largest gemSlots max across all types and tiers. orElse(0) covers an empty table,
     * and Math.max keeps the result at least 0.
     */
    private static int computeMaxGemSlots(Map<SlottedItemType, ? extends Map<ItemRarityTier, RaritySlotRule>> rulesByType) {
        return Math.max(0, rulesByType.values().stream()
                .flatMap(typeRules -> typeRules.values().stream())
                .mapToInt(rule -> rule.gemSlots().max())
                .max()
                .orElse(0));
    }

    /**
     * Works the same way for enchantment ranges. The default table gives 8, reached by the
     * legendary weapon, armor and shield rules.
     */
    private static int computeMaxEnchantmentSlots(Map<SlottedItemType, ? extends Map<ItemRarityTier, RaritySlotRule>> rulesByType) {
        return Math.max(0, rulesByType.values().stream()
                .flatMap(typeRules -> typeRules.values().stream())
                .mapToInt(rule -> rule.enchantmentSlots().max())
                .max()
                .orElse(0));
    }

    /**
     * Built once, when the class loads. Each of the four types gets rules for the five tiers
     * listed in its factory method.
     */
    private static Map<SlottedItemType, Map<ItemRarityTier, RaritySlotRule>> createDefaultRules() {
        EnumMap<SlottedItemType, Map<ItemRarityTier, RaritySlotRule>> rulesByType = new EnumMap<>(SlottedItemType.class);
        rulesByType.put(SlottedItemType.WEAPON, createWeaponRules());
        rulesByType.put(SlottedItemType.ARMOR, createArmorRules());
        rulesByType.put(SlottedItemType.SHIELD, createShieldRules());
        rulesByType.put(SlottedItemType.TOOL, createToolRules());
        return Collections.unmodifiableMap(rulesByType);
    }

    /**
     * Each rule pairs the enchantment range first with the gem range second. Common items get zero
     * of both, and the bounds rise with rarity.
     */
    private static Map<ItemRarityTier, RaritySlotRule> createWeaponRules() {
        EnumMap<ItemRarityTier, RaritySlotRule> rules = new EnumMap<>(ItemRarityTier.class);
        rules.put(ItemRarityTier.COMMON, new RaritySlotRule("common", new SlotRange(0, 0), new SlotRange(0, 0)));
        rules.put(ItemRarityTier.UNCOMMON, new RaritySlotRule("uncommon", new SlotRange(1, 2), new SlotRange(0, 1)));
        rules.put(ItemRarityTier.RARE, new RaritySlotRule("rare", new SlotRange(2, 4), new SlotRange(1, 2)));
        rules.put(ItemRarityTier.EPIC, new RaritySlotRule("epic", new SlotRange(4, 6), new SlotRange(2, 3)));
        rules.put(ItemRarityTier.LEGENDARY, new RaritySlotRule("legendary", new SlotRange(6, 8), new SlotRange(3, 4)));
        return Collections.unmodifiableMap(rules);
    }

    private static Map<ItemRarityTier, RaritySlotRule> createArmorRules() {
        EnumMap<ItemRarityTier, RaritySlotRule> rules = new EnumMap<>(ItemRarityTier.class);
        rules.put(ItemRarityTier.COMMON, new RaritySlotRule("common", new SlotRange(0, 0), new SlotRange(0, 0)));
        rules.put(ItemRarityTier.UNCOMMON, new RaritySlotRule("uncommon", new SlotRange(1, 1), new SlotRange(0, 1)));
        rules.put(ItemRarityTier.RARE, new RaritySlotRule("rare", new SlotRange(2, 3), new SlotRange(1, 2)));
        rules.put(ItemRarityTier.EPIC, new RaritySlotRule("epic", new SlotRange(3, 5), new SlotRange(2, 3)));
        rules.put(ItemRarityTier.LEGENDARY, new RaritySlotRule("legendary", new SlotRange(5, 8), new SlotRange(3, 4)));
        return Collections.unmodifiableMap(rules);
    }

    private static Map<ItemRarityTier, RaritySlotRule> createShieldRules() {
        EnumMap<ItemRarityTier, RaritySlotRule> rules = new EnumMap<>(ItemRarityTier.class);
        rules.put(ItemRarityTier.COMMON, new RaritySlotRule("common", new SlotRange(0, 0), new SlotRange(0, 0)));
        rules.put(ItemRarityTier.UNCOMMON, new RaritySlotRule("uncommon", new SlotRange(1, 2), new SlotRange(1, 1)));
        rules.put(ItemRarityTier.RARE, new RaritySlotRule("rare", new SlotRange(2, 4), new SlotRange(1, 2)));
        rules.put(ItemRarityTier.EPIC, new RaritySlotRule("epic", new SlotRange(4, 6), new SlotRange(2, 3)));
        rules.put(ItemRarityTier.LEGENDARY, new RaritySlotRule("legendary", new SlotRange(6, 8), new SlotRange(3, 4)));
        return Collections.unmodifiableMap(rules);
    }

    /**
     * Tools have the narrowest ranges. The rare tier is fixed at 2 enchantment slots and 1 gem
     * slot, because roll returns min when max equals min.
     */
    private static Map<ItemRarityTier, RaritySlotRule> createToolRules() {
        EnumMap<ItemRarityTier, RaritySlotRule> rules = new EnumMap<>(ItemRarityTier.class);
        rules.put(ItemRarityTier.COMMON, new RaritySlotRule("common", new SlotRange(0, 0), new SlotRange(0, 0)));
        rules.put(ItemRarityTier.UNCOMMON, new RaritySlotRule("uncommon", new SlotRange(1, 1), new SlotRange(0, 1)));
        rules.put(ItemRarityTier.RARE, new RaritySlotRule("rare", new SlotRange(2, 2), new SlotRange(1, 1)));
        rules.put(ItemRarityTier.EPIC, new RaritySlotRule("epic", new SlotRange(2, 3), new SlotRange(1, 2)));
        rules.put(ItemRarityTier.LEGENDARY, new RaritySlotRule("legendary", new SlotRange(3, 4), new SlotRange(2, 2)));
        return Collections.unmodifiableMap(rules);
    }

    /**
     * serializedName matches the JSON key FILE_CODEC uses for this type and appears in the
     * unknown-rarity warning.
     */
    public enum SlottedItemType {
        WEAPON("weapon"),
        ARMOR("armor"),
        SHIELD("shield"),
        TOOL("tool");

        private final String serializedName;

        SlottedItemType(String serializedName) {
            this.serializedName = serializedName;
        }

        public String getSerializedName() {
            return serializedName;
        }
    }

    public record SlotRange(int min, int max) {
        /**
         * Clamps in order: min first to at least 0, then max to at least the clamped min. For
         * example, (-2, 5) becomes (0, 5) and (3, 1) becomes (3, 3).
         */
        public SlotRange {
            min = Math.max(0, min);
            max = Math.max(min, max);
        }

        public int roll(RandomSource random) {
            // Equal bounds need no random draw, and the constructor already rules out max below
            // min.
            if (max <= min) {
                return min;
            }

            // Adds to min the value random.m_188503_ gives for the width max - min + 1. For the
            // default rare weapon range (2, 4), that width is 3.
            return min + random.m_188503_(max - min + 1);
        }
    }

    /**
     * rarityId keeps the raw text from the JSON or the defaults and is checked against
     * ItemRarityTier only when merging.
     */
    public record RaritySlotRule(String rarityId, SlotRange enchantmentSlots, SlotRange gemSlots) {
        public RaritySlotRule sanitized() {
            return new RaritySlotRule(rarityId, enchantmentSlots, gemSlots);
        }
    }

    /**
     * A list is empty when its key is absent from the file.
     */
    public record RaritySlotRuleFile(List<RaritySlotRule> weapon, List<RaritySlotRule> armor, List<RaritySlotRule> shield, List<RaritySlotRule> tool) {
    }
}
