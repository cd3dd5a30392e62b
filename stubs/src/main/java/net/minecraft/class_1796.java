// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in the manager's own ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    public void method_62835(class_1799 stack, int duration) { ends.put(stack.getItem(), tick + duration); }

    public boolean method_7904(class_1799 stack) { return ends.getOrDefault(stack.getItem(), 0) > tick; }

    void tick() { tick++; }
}
