package net.minecraftforge.client.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.eventbus.api.Event;
// Stand-in for Forge's event that registers client tooltip factories by data class.
@SuppressWarnings("unchecked")
public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    /**
     * Static here, so every event instance shares it; Forge's event writes into a map handed to
     * its constructor.
     */
    private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new ConcurrentHashMap<>();
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) { FACTORIES.put(type, data -> factory.apply((T) data)); }
    public static ClientTooltipComponent create(TooltipComponent data) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(data.getClass());
        if (factory == null) { throw new IllegalArgumentException("Unknown TooltipComponent " + data.getClass()); }
        return factory.apply(data);
    }
}
