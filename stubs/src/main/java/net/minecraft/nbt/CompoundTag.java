// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    /**
     * Holds only UUIDs, unlike Minecraft's compound tag, which holds any tag type.
     */
    private final Map<String, UUID> values = new HashMap<>();

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public UUID m_128342_(String key) {
        return values.get(key);
    }

    public void m_128362_(String key, UUID value) {
        values.put(key, value);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }
}
