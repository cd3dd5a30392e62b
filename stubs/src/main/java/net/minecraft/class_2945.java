// Stand-in for Minecraft's DataTracker (class_2945): tracked values held per entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) { return new class_2940<>(); }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) { return (T) values.get(data); }

    /**
     * Just stores; Minecraft also marks the entry dirty and notifies the entity on change.
     */
    public <T> void method_12778(class_2940<T> data, T value) { values.put(data, value); }

    public static class class_9222 {
        final class_2945 tracker = new class_2945();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            tracker.values.put(data, value);
            return this;
        }
    }
}
