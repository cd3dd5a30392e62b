// Stand-in for Minecraft's GameRules (class_1928): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<Boolean> field_19388 = new class_4313<>(true);
    public final Map<class_4313<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_4313<T> key) { return (T) values.getOrDefault(key, key.defaultValue); }

    public static final class class_4313<T> {
        final T defaultValue;

        class_4313(T defaultValue) { this.defaultValue = defaultValue; }
    }
}
