// Stand-in for Minecraft's Text (class_2561): only what the mod calls; getString resolves keys through the host-set LANG.
package net.minecraft;

import java.util.function.Function;

public abstract class class_2561 {
    public static Function<String, String> LANG = key -> key;

    public static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    public static class_5250 method_43471(String key) {
        return new class_5250(key, new Object[0]);
    }

    public static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    public abstract String getString();
}
