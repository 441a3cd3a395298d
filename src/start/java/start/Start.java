/*
 * Loads the mods into one process and then drives them. The constructor hands the mod ids to
 * ModList and scans the classpath's class folders. It builds each @Mod class and registers the
 * client subscribers. It then posts a RegisterEvent for each key, sets the client player, and
 * posts the client setup and tooltip factory events. After that it loads data through reload and
 * runs any @JeiPlugin. Once built, use, craft and fillLoot work against the shared level, player,
 * recipe map and loot modifier list, and print reports what each step produced.
 */
package start;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.JsonOps;
import com.zentaza.projectbabylonjewelry.gem.GemType;
import com.zentaza.projectbabylonjewelry.gem.GemValueConfigManager;
import com.zentaza.projectbabylonjewelry.rarity.ItemRarityTier;
import com.zentaza.projectbabylonjewelry.rarity.RaritySlotConfigManager;
import com.zentaza.projectbabylonmaterials.ProjectBabylonMaterials;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.JeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does the host's part in the stand-in host of stubs/, as Forge does for a client with this mod, the
 * materials mod and JEI, and prints what was loaded. Built once per process: registries are static.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Start {
    // main boots with these five ids. boot takes any collection, but only the first call's
    // arguments are used.
    public static final List<String> MODS = List.of("minecraft", "forge", "project_babylon_materials", "project_babylon_jewelry", "jei");
    // RegisterEvents are posted in this list's order, blocks first and items second, and print
    // reads the list in the same order. print reads the last key as the registry of
    // CreativeModeTab values.
    private static final List<ResourceKey> REGISTRIES = List.of(ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS, Registries.f_256922_,
            Registries.f_256798_, Registries.f_256764_, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.f_279569_);
    // Set once, under boot's lock, and never replaced, so later boot calls return it and ignore
    // their arguments.
    private static Start game;

    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft minecraft = Minecraft.m_91087_();
    // A LinkedHashMap keeps the order in which listJson returned the files, and craft tries
    // recipes in that order.
    public final Map<ResourceLocation, CraftingRecipe> recipes = new LinkedHashMap<>();
    public final List<IGlobalLootModifier> lootModifiers = new ArrayList<>();
    public final JeiRuntime jei = new JeiRuntime();

    public static void main(String[] args) throws Exception {
        // The optional first argument is a data pack folder. Without it, reload reads only the
        // data on the classpath.
        boot(MODS, args.length > 0 ? Path.of(args[0]) : null).print();
    }

    // synchronized, so callers running at the same moment cannot build two instances over the same
    // static registries.
    public static synchronized Start boot(Collection<String> mods, Path dataPack) throws Exception {
        if (game == null) {
            game = new Start(mods, dataPack);
        }
        return game;
    }

    private Start(Collection<String> mods, Path dataPack) throws Exception {
        ModList.get().setLoaded(mods);
        // The mod's classes: those in the class folders of the classpath, not in the host's jars.
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(Start.class.getClassLoader().getResources(""))) {
            // A root whose URL is not a file: URL becomes null and contributes no classes.
            Path root = url.getProtocol().equals("file") ? Path.of(url.toURI()) : null;
            // The stream from Files.walk is read through its iterator, cast to Iterable so the
            // for-each can use it.
            for (Path file : root == null ? List.<Path>of() : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Example: start/Start.class under a root becomes start.Start once the six
                // characters of ".class" are cut. A nested class keeps its binary name, such as
                // Outer$Inner.
                String name = root.relativize(file).toString().replace('/', '.');
                // Passing false loads each class without running its static initializers. They run
                // later, on first use.
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Start.class.getClassLoader()));
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // ProjectBabylonMaterials is built directly, before any class found by the scan.
        new ProjectBabylonMaterials();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The @Mod test comes first, so a class with both annotations is only constructed. A
            // subscriber is registered only if its value lists Dist.CLIENT: on the mod bus for
            // Bus.MOD, and on the Forge bus otherwise.
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            } else if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posted after every constructor and subscriber has attached to the mod bus, so deferred
        // registers set up in constructors receive these events.
        REGISTRIES.forEach(key -> modBus.post(new RegisterEvent(key)));
        // Assigned before the setup and tooltip events and before reload run.
        minecraft.f_91074_ = player;
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterClientTooltipComponentFactoriesEvent());
        // Runs after registration, because recipes and loot modifiers are decoded by serializers
        // and codecs looked up in the registries.
        reload(dataPack);
        for (Class<?> type : classes) {
            // JEI plugins run last, once the recipes are loaded.
            if (type.isAnnotationPresent(JeiPlugin.class)) {
                jei.run((IModPlugin) type.getConstructor().newInstance());
            }
        }
    }

    // Reloads the data on the classpath and in the data pack: listeners, recipes, loot modifiers.
    public void reload(Path dataPack) throws Exception {
        ResourceManager resources = new ResourceManager(dataPack == null ? List.of() : List.of(dataPack));
        AddReloadListenerEvent event = new AddReloadListenerEvent();
        // Listeners come from handlers of AddReloadListenerEvent on the Forge bus. Each one
        // reloads from the same resources before any recipe or modifier is parsed.
        MinecraftForge.EVENT_BUS.post(event);
        event.getListeners().forEach(listener -> listener.reload(resources));
        // Clearing first means a second reload replaces the recipes rather than adding to them.
        // Each recipe keeps its file's ResourceLocation as its id.
        recipes.clear();
        for (Map.Entry<ResourceLocation, URL> file : resources.listJson("recipes").entrySet()) {
            JsonObject json = read(file.getValue());
            // The type field picks the serializer. The cast requires each recipe file to produce a
            // CraftingRecipe.
            recipes.put(file.getKey(), (CraftingRecipe) ForgeRegistries.RECIPE_SERIALIZERS.getValue(type(json)).m_6729_(file.getKey(), json));
        }
        lootModifiers.clear();
        Map<ResourceLocation, URL> modifiers = resources.listJson("loot_modifiers");
        // forge:global_loot_modifiers names the files to load and their order, so unlisted
        // modifier files are skipped. reload needs that index file to be present.
        for (var id : read(modifiers.get(new ResourceLocation("forge", "global_loot_modifiers"))).getAsJsonArray("entries")) {
            JsonObject json = read(modifiers.get(new ResourceLocation(id.getAsString())));
            // resultOrPartial logs any decode error. The modifier is added only when the Optional
            // it returns holds a value.
            ForgeRegistry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(type(json)).parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(LogUtils.getLogger()::error).ifPresent(modifier -> lootModifiers.add((IGlobalLootModifier) modifier));
        }
    }

    private static ResourceLocation type(JsonObject json) {
        // Example: "project_babylon_jewelry:jewelry_loot" selects the codec that PBJLootModifiers
        // registered.
        return new ResourceLocation(json.get("type").getAsString());
    }

    private static JsonObject read(URL url) throws Exception {
        // try-with-resources closes the reader, and the top-level JSON value must be an object.
        try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // The player right-clicks the block at pos.
    public void use(BlockPos pos) {
        // Reads the state at pos in the shared level. It calls its block's m_6227_ with the shared
        // player, MAIN_HAND and a new BlockHitResult.
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
    }

    // The player takes the grid's result: one of each ingredient is used, what the recipe leaves stays.
    public ItemStack craft(CraftingContainer grid) {
        // The first matching recipe in map order wins. m_5874_ is passed null, so a recipe that
        // uses its registry argument would fail here.
        for (CraftingRecipe recipe : recipes.values()) {
            if (recipe.m_5818_(grid, level)) {
                ItemStack result = recipe.m_5874_(grid, null);
                // Posted before m_7457_ runs and before the grid changes, so handlers see the full
                // grid.
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
                List<ItemStack> remaining = recipe.m_7457_(grid);
                // remaining was computed before this loop. Each slot first passes through m_7407_
                // with a count of 1, then takes its remaining stack if that stack is non-empty.
                // For GemDustRecipe, the gem slot loses one gem and the bowl and mortar slot is
                // overwritten with m_255036_(1).
                for (int i = 0; i < grid.m_6643_(); i++) {
                    grid.m_7407_(i, 1);
                    if (!remaining.get(i).m_41619_()) {
                        grid.m_6836_(i, remaining.get(i));
                    }
                }
                return result;
            }
        }
        return ItemStack.f_41583_;
    }

    // A loot table is filled: the global loot modifiers run over its (here empty) loot.
    public List<ItemStack> fillLoot(ResourceLocation table, RandomSource random) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : lootModifiers) {
            // Each modifier gets the previous modifier's output, in load order. Every LootContext
            // shares the same table and random source, so draws continue from one modifier to the
            // next.
            loot = modifier.apply(loot, new LootContext(table, random));
        }
        return loot;
    }

    private void print() {
        for (ResourceKey key : REGISTRIES) {
            // Only keys in the project_babylon_jewelry namespace are listed for each registry.
            System.out.println(key + ": " + ForgeRegistry.of(key).getKeys().stream().filter(id -> id.toString().startsWith("project_babylon_jewelry:")).toList());
        }
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        // Every tab in the registry is printed, not only this mod's.
        tabs.getKeys().forEach(id -> System.out.println("tab " + tabs.getValue(id).m_40786_().getString() + ": " + tabs.getValue(id).getDisplayItems()));
        jei.categories.forEach(category -> System.out.println("jei category " + category.getRecipeType().getUid() + " \"" + category.getTitle().getString() + "\""));
        jei.recipes.forEach((type, list) -> list.forEach(recipe -> System.out.println("jei recipe " + recipe)));
        jei.catalysts.forEach((type, list) -> System.out.println("jei catalysts " + type.getUid() + " " + list));
        lootModifiers.forEach(modifier -> System.out.println("loot modifier " + modifier.getClass().getSimpleName()));
        for (GemType gemType : GemType.values()) {
            // Disabled gem types are still listed, marked "(disabled)", with one value per tier in
            // ItemRarityTier order.
            StringBuilder values = new StringBuilder("gem " + gemType.getRegistryName() + (gemType.isEnabled() ? ":" : " (disabled):"));
            for (ItemRarityTier tier : ItemRarityTier.values()) {
                values.append(' ').append(tier.getId()).append('=').append(GemValueConfigManager.getValue(gemType, tier));
            }
            System.out.println(values);
        }
        System.out.println("max gem slots " + RaritySlotConfigManager.getMaxGemSlots() + ", max enchantment slots " + RaritySlotConfigManager.getMaxEnchantmentSlots());
    }
}
