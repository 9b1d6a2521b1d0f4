// Stand-in for Forge's RegisterClientTooltipComponentFactoriesEvent: the factories are kept
// by class, and create() turns an item's TooltipComponent into what the tooltip draws.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    private static final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        FACTORIES.put(type, component -> factory.apply((T) component));
    }

    public static ClientTooltipComponent create(TooltipComponent component) {
        return FACTORIES.get(component.getClass()).apply(component);
    }
}
