package net.minecraftforge.fml;

import java.util.*;
// Stand-in for FML's mod list.
public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private volatile Set<String> loaded = Set.of();
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
    /**
     * Not in FML; isLoaded is false for every id until this is called.
     */
    public void setLoaded(Collection<String> modIds) { loaded = Set.copyOf(modIds); }
}
