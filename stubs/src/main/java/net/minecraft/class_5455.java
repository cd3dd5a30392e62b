// Stand-in for Minecraft's DynamicRegistryManager (class_5455): built-in registries first, then data-driven ones made on demand.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    final Map<class_2960, class_2378<?>> dynamic = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> registry = class_7923.field_41167.method_63535(key.method_29177());
        if (registry == null) registry = dynamic.computeIfAbsent(key.method_29177(), id -> new class_2378<>((class_5321) key));
        return (class_2378<E>) registry;
    }
}
