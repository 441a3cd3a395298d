package net.minecraftforge.event;

import java.util.*;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraftforge.eventbus.api.Event;
// Stand-in for Forge's event that gathers data reload listeners.
public class AddReloadListenerEvent extends Event {
    private final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();
    /**
     * Only JSON listeners are accepted, whereas Forge takes any reload listener.
     */
    public void addListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
    public List<SimpleJsonResourceReloadListener> getListeners() { return listeners; }
}
