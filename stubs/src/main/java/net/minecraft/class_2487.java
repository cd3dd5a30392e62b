// Stand-in for Minecraft's NbtCompound (class_2487): only what the mod calls; a map of named values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    final Map<String, Object> map = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return map.containsKey(key);
    }

    public void method_10569(String key, int value) {
        map.put(key, value);
    }

    public void method_10582(String key, String value) {
        map.put(key, value);
    }

    /**
     * Only an Integer counts; Minecraft also converts other stored numbers, such as a long, rather
     * than return the fallback.
     */
    public int method_68083(String key, int fallback) {
        return map.get(key) instanceof Integer i ? i : fallback;
    }

    public String method_68564(String key, String fallback) {
        return map.get(key) instanceof String s ? s : fallback;
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        map.forEach((k, v) -> copy.map.put(k, v instanceof class_2487 c ? c.method_10553() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && map.equals(c.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
