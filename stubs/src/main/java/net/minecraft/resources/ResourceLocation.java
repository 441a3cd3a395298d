package net.minecraft.resources;

// Stand-in for Minecraft's ResourceLocation.
public final class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }
    public boolean equals(Object other) { return other instanceof ResourceLocation location && namespace.equals(location.namespace) && path.equals(location.path); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return namespace + ":" + path; }
    /**
     * Orders by the namespace:path text, while Minecraft compares the path first, then the
     * namespace.
     */
    public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
}
