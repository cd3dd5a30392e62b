// Stand-in for Minecraft's PersistentStateManager (class_26): states kept in memory by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    final Map<String, class_18> states = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) states.computeIfAbsent(type.id(), k -> type.constructor().get());
    }
}
