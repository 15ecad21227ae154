// Stand-in for Forge's IForgeRegistry (stubs/): maps ids to objects both ways.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
        keys.put(value, key);
    }

    @Nullable
    public V getValue(ResourceLocation key) { return values.get(key); }

    @Nullable
    public ResourceLocation getKey(V value) { return keys.get(value); }
}
