package net.minecraft.server.packs.resources;

import com.google.gson.*;
import com.mojang.logging.LogUtils;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;
// Stand-in for Minecraft's JSON reload listener: reads data/<ns>/<directory>/*.json into the
// map that apply() receives, keyed ns:name; a file that cannot be parsed is logged and skipped.
public abstract class SimpleJsonResourceReloadListener {
    private final Gson gson;
    private final String directory;
    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }
    public void reload(ResourceManager resourceManager) {
        Map<ResourceLocation, JsonElement> resources = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, URL> entry : resourceManager.listJson(directory).entrySet()) {
            try (Reader reader = new InputStreamReader(entry.getValue().openStream(), StandardCharsets.UTF_8)) {
                resources.put(entry.getKey(), gson.fromJson(reader, JsonElement.class));
            } catch (IOException | JsonParseException e) {
                LogUtils.getLogger().error("Couldn't parse data file {}", entry.getKey(), e);
            }
        }
        // Passes null for the profiler, while Minecraft hands apply a real profiler.
        apply(resources, resourceManager, null);
    }
    protected abstract void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler);
}
