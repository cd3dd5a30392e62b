// Stand-in for Minecraft's PersistentStateManager (class_26): states by id; save() writes the dirty ones through their codecs.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    final Map<String, class_18> states = new HashMap<>();
    final Map<String, class_10741<?>> types = new HashMap<>();
    final Map<String, JsonElement> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        types.put(type.id(), type);
        return (T) states.computeIfAbsent(type.id(), k -> saved.containsKey(k) ? type.codec().parse(saved.get(k)).getOrThrow() : type.constructor().get());
    }

    // Host: writes the dirty states through their codecs and drops every loaded one, as closing the world does.
    @SuppressWarnings("unchecked")
    void save() {
        states.forEach((id, s) -> {
            if (s.dirty) saved.put(id, ((Codec<class_18>) types.get(id).codec()).encodeStart(s).getOrThrow());
        });
        states.clear();
    }
}
