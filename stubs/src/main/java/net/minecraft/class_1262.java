// Stand-in for Minecraft's Inventories (class_1262): saves and loads a list of stacks under "Items".
package net.minecraft;

import java.util.List;

public final class class_1262 {
    private class_1262() {
    }

    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        view.nbt.map.put("Items", List.copyOf(stacks));
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (view.nbt.map.get("Items") instanceof List<?> saved) {
            for (int i = 0; i < saved.size(); i++) stacks.set(i, (class_1799) saved.get(i));
        }
    }
}
