package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
// Stand-in for Minecraft's resource manager: the data on the classpath plus data-pack folders.
public class ResourceManager {
    private final List<Path> packs;
    public ResourceManager(List<Path> packs) { this.packs = packs; }
    /**
     * Unlike Minecraft's listResources, keys drop the folder and .json: data/mod/gems/ruby.json
     * listed under gems becomes mod:ruby, mapped to its URL.
     */
    public Map<ResourceLocation, URL> listJson(String folder) {
        Map<ResourceLocation, URL> found = new TreeMap<>();
        list("data", packs).forEach((path, url) -> {
            String[] parts = path.split("/", 3);
            String prefix = folder + "/";
            if (parts.length == 3 && parts[2].startsWith(prefix) && path.endsWith(".json")) { found.put(new ResourceLocation(parts[1], parts[2].substring(prefix.length(), parts[2].length() - 5)), url); }
        });
        return found;
    }
    public static Map<String, URL> list(String root, List<Path> packs) {
        Map<String, URL> found = new TreeMap<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.getName().startsWith(root + "/") && !entry.isDirectory()) { found.put(entry.getName(), new URL("jar:" + url.getPath().substring(0, url.getPath().indexOf("!/") + 2) + entry.getName())); }
                    }
                } else { walk(Paths.get(url.toURI()).getParent(), root, found); }
            }
            // Pack folders are walked after the classpath, so a pack file with the same path
            // replaces the classpath one.
            for (Path pack : packs) { walk(pack, root, found); }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
    private static void walk(Path base, String root, Map<String, URL> found) throws IOException {
        if (!Files.isDirectory(base.resolve(root))) { return; }
        try (Stream<Path> files = Files.walk(base.resolve(root))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) { found.put(base.relativize(file).toString().replace('\\', '/'), file.toUri().toURL()); }
        }
    }
}
