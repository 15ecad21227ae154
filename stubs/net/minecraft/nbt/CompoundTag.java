// Stand-in for Minecraft's CompoundTag (stubs/): named values; only compounds carry a type here (10).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128365_(String key, Tag tag) { values.put(key, tag); }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public boolean m_128425_(String key, int type) {
        // Only type 10 is checked here, and any other type only asks whether the key exists;
        // Minecraft compares the stored tag's type id.
        return type == 10 ? values.get(key) instanceof CompoundTag : values.containsKey(key);
    }

    public void m_128379_(String key, boolean value) { values.put(key, value); }

    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }

    public void m_128359_(String key, String value) { values.put(key, value); }

    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }

    public void m_128405_(String key, int value) { values.put(key, value); }

    public int m_128451_(String key) { return values.get(key) instanceof Integer value ? value : 0; }

    public Set<String> m_128431_() { return values.keySet(); }
}
