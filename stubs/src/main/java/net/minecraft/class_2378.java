// Stand-in for Minecraft's Registry (class_2378): only what the mod calls; a plain id -> value map.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> implements class_7871<T> {
    final class_5321<? extends class_2378<T>> key;
    final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        method_47985(registry, id, entry);
        return entry;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        // Only repeated ids throw; Minecraft also refuses a value registered twice.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        class_6880.class_6883<T> ref = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), entry);
        registry.byId.put(id, ref);
        registry.byValue.put(entry, ref);
        return ref;
    }

    /**
     * Unknown ids give null here, even for blocks and items, where Minecraft gives air.
     */
    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> ref = byId.get(id);
        return ref == null ? null : ref.comp_349();
    }

    public T method_29107(class_5321<T> key) {
        return method_63535(key.method_29177());
    }

    public class_6880<T> method_47983(T value) {
        return byValue.get(value);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177()));
    }
}
