// Stand-in for Forge's ForgeRegistry: entries by ResourceLocation, in the order registered.
// Forge's getValue gives null for an absent key; m_7745_ gives the default entry.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, DefaultedRegistry<V> {
    private final String name;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    public ForgeRegistry(String name, String defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    @Override
    public void register(ResourceLocation key, V value) {
        // A repeated key or value is overwritten here; Forge rejects it.
        entries.put(key, value);
        keys.put(value, key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        // The live key set is returned, unlike Forge's unmodifiable view.
        return entries.keySet();
    }

    @Override
    public ResourceLocation m_7981_(V value) {
        return keys.getOrDefault(value, defaultKey);
    }

    @Override
    public V m_7745_(ResourceLocation key) {
        return entries.getOrDefault(key, defaultKey == null ? null : entries.get(defaultKey));
    }

    @Override
    public String toString() {
        return name;
    }
}
