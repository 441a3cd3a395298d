package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;
// Stand-in for Forge's event bus interface.
public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    void post(Event event);
}
