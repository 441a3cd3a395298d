/*
 * Loads per-gem, per-rarity values from JSON files in the `gem_values` data folder and answers
 * lookups through getValue. Each data reload adds a new instance of this listener. Its apply
 * method copies the GemType defaults, decodes every file with the nested codecs and lets each
 * accepted rule replace one gem's whole value set. It then publishes the merged map to the
 * volatile activeValues field in a single assignment. Readers take no lock; they always see the
 * last published snapshot, or the defaults before any reload has finished.
 */
package com.zentaza.projectbabylonjewelry.gem;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Registered on the FORGE bus so that the static onAddReloadListener handler is found without
 * manual registration.
 */
@Mod.EventBusSubscriber(modid = "project_babylon_jewelry", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GemValueConfigManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();

    // 在这里统一管理“默认值 -> JSON 覆盖”的合并结果。
    private static final String FOLDER = "gem_values";
    /**
     * Every rarity field is required, so a rule entry such as `{"gem": "...", "values": {"common":
     * 1.0, "rare": 3.0}}` fails to decode because it lacks uncommon, epic and legendary.
     */
    private static final Codec<RarityValueSet> VALUE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.DOUBLE.fieldOf("common").forGetter(RarityValueSet::common),
            Codec.DOUBLE.fieldOf("uncommon").forGetter(RarityValueSet::uncommon),
            Codec.DOUBLE.fieldOf("rare").forGetter(RarityValueSet::rare),
            Codec.DOUBLE.fieldOf("epic").forGetter(RarityValueSet::epic),
            Codec.DOUBLE.fieldOf("legendary").forGetter(RarityValueSet::legendary)
    ).apply(instance, RarityValueSet::new));
    /**
     * The `gem` string is later matched against GemType registry names by exact, case-sensitive
     * equality.
     */
    private static final Codec<GemValueRule> RULE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("gem").forGetter(GemValueRule::gemId),
            VALUE_CODEC.fieldOf("values").forGetter(GemValueRule::values)
    ).apply(instance, GemValueRule::new));
    private static final Codec<GemValueRuleFile> FILE_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            RULE_CODEC.listOf().fieldOf("gems").forGetter(GemValueRuleFile::gems)
    ).apply(instance, GemValueRuleFile::new));

    /**
     * Built once when the class initializes, and used as the starting point of every reload so
     * that gems not named in JSON keep their built-in values.
     */
    private static final Map<String, RarityValueSet> DEFAULT_VALUES = createDefaultValues();
    /**
     * Volatile so that a map published by the reload thread is visible to game threads without
     * locking; each published map is unmodifiable and is never changed in place.
     */
    private static volatile Map<String, RarityValueSet> activeValues = DEFAULT_VALUES;

    public GemValueConfigManager() {
        // A plain Gson instance is enough because decoding is done by the codecs on the
        // JsonElement trees and not by Gson binding.
        super(new GsonBuilder().create(), FOLDER);
    }

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // 数据包重载时挂上监听器，使 `gem_values` 下 JSON 的修改重新应用到内存中。
        event.addListener(new GemValueConfigManager());
    }

    /**
     * Example: with rarity RARE, a gem whose registry name appeared in an accepted rule returns
     * that rule's `rare` value; otherwise the map's default entry, or gemType.getDefaultValues()
     * as a fallback, supplies it.
     */
    public static double getValue(GemType gemType, ItemRarityTier rarity) {
        // 缺少条目时回退到 GemType 内置默认值。
        return activeValues.getOrDefault(gemType.getRegistryName(), gemType.getDefaultValues()).get(rarity);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Copying the defaults first means that a reload with no files, or only invalid ones,
        // resets the values to the built-in table instead of keeping the previous JSON values.
        Map<String, RarityValueSet> loadedValues = new LinkedHashMap<>(DEFAULT_VALUES);
        // If two files name the same gem, the later put wins, so the file visited last in
        // `resources` decides that gem's values.
        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            // Decode errors are logged with the file id; only a result that resultOrPartial yields
            // reaches mergeRules, so a failed file changes nothing.
            FILE_CODEC.parse(JsonOps.INSTANCE, entry.getValue())
                    .resultOrPartial(error -> LOGGER.error("Failed to parse gem value config {}: {}", entry.getKey(), error))
                    .ifPresent(file -> mergeRules(loadedValues, file.gems(), entry.getKey()));
        }
        // 一次性替换完整快照，避免读取方在重载过程中看到新旧混合的状态。
        activeValues = Collections.unmodifiableMap(loadedValues);
    }

    private static void mergeRules(Map<String, RarityValueSet> loadedValues, List<GemValueRule> rules, ResourceLocation source) {
        for (GemValueRule rule : rules) {
            // Unknown ids are skipped with a warning instead of failing the file, so the file's
            // other rules still apply.
            GemType gemType = findByRegistryName(rule.gemId());
            if (gemType == null) {
                LOGGER.warn("Ignoring unknown gem id '{}' in {}", rule.gemId(), source);
                continue;
            }
            // JSON 里哪个字段缺失，当前 codec 会直接让解析失败；
            // 这里一旦接受某条规则，就把它视为当前宝石的完整替换值表，而不是和默认值字段级混合。
            loadedValues.put(gemType.getRegistryName(), rule.values());
        }
    }

    /**
     * The keys are registry names; the values are the same RarityValueSet objects that each
     * GemType returns.
     */
    private static Map<String, RarityValueSet> createDefaultValues() {
        Map<String, RarityValueSet> defaults = new LinkedHashMap<>();
        for (GemType gemType : GemType.values()) {
            // 默认表集中在 GemType 定义处，这里只负责把它们登记成管理器能统一查询的快照。
            defaults.put(gemType.getRegistryName(), gemType.getDefaultValues());
        }
        return Collections.unmodifiableMap(defaults);
    }

    /**
     * Linear scan over GemType.values(); returns null when no registry name matches, and callers
     * must check for that.
     */
    static GemType findByRegistryName(String id) {
        for (GemType gemType : GemType.values()) {
            if (gemType.getRegistryName().equals(id)) {
                return gemType;
            }
        }
        return null;
    }

    /**
     * The switch expression must cover every ItemRarityTier constant, so adding a tier will not
     * compile until a field and a case are added here and in VALUE_CODEC.
     */
    public record RarityValueSet(double common, double uncommon, double rare, double epic, double legendary) {
        public double get(ItemRarityTier rarity) {
            return switch (rarity) {
                case COMMON -> common;
                case UNCOMMON -> uncommon;
                case RARE -> rare;
                case EPIC -> epic;
                case LEGENDARY -> legendary;
            };
        }
    }

    // JSON 根结构是 `{ "gems": [ ... ] }`。
    public record GemValueRuleFile(List<GemValueRule> gems) {
    }

    /**
     * gemId holds the raw JSON string and has not yet been checked against any GemType.
     */
    public record GemValueRule(String gemId, RarityValueSet values) {
    }
}
