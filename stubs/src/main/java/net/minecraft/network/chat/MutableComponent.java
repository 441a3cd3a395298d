package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.server.packs.resources.ResourceManager;
// Stand-in for Minecraft's MutableComponent: a literal or a translation key, with appended
// siblings and a colour. getString resolves keys from every assets/*/lang/en_us.json on the
// classpath, so a key missing there shows as the key itself.
public class MutableComponent implements Component {
    private static Map<String, String> language;
    private final String key;
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;
    MutableComponent(String key, String text, Object... args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }
    /**
     * Replaces the whole style with just this colour, while Minecraft merges the formatting into
     * the existing style and keeps its other settings.
     */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        style = new Style(TextColor.m_131270_(formatting));
        return this;
    }
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(key, text, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }
    public Style m_7383_() { return style; }
    public String getString() {
        StringBuilder builder = new StringBuilder(text != null ? text : translate());
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
    /**
     * Gives the resolved text, while Minecraft's toString gives a debug form of the contents.
     */
    public String toString() { return getString(); }
    private String translate() {
        String format = language().getOrDefault(key, key);
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) { values[i] = args[i] instanceof Component component ? component.getString() : args[i]; }
        try {
            return String.format(format, values);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (Map.Entry<String, URL> entry : ResourceManager.list("assets", List.of()).entrySet()) {
                if (entry.getKey().endsWith("/lang/en_us.json")) {
                    try (Reader reader = new InputStreamReader(entry.getValue().openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> line : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) { language.put(line.getKey(), line.getValue().getAsString()); }
                    } catch (IOException e) { throw new UncheckedIOException(e); }
                }
            }
        }
        return language;
    }
}
