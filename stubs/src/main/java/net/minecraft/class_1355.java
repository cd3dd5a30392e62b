// Stand-in for Minecraft's GoalSelector (class_1355): only what the mod calls, plus the host's tick().
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> byControl = new EnumMap<>(class_1352.class_4134.class);
    private int ticks;

    public void method_6277(int priority, class_1352 goal) { goals.add(new Entry(priority, goal)); }

    // Called by the mob each tick: every other tick only goals that run every tick are ticked, as in Minecraft.
    public void tick() {
        if (ticks++ % 2 == 1) {
            for (Entry e : goals) if (e.running && e.goal.method_38846()) e.goal.method_6268();
            return;
        }
        for (Entry e : goals) if (e.running && !e.goal.method_6266()) e.stop();
        byControl.values().removeIf(e -> !e.running);
        for (Entry e : goals) {
            if (e.running || !canTake(e) || !e.goal.method_6264()) continue;
            for (class_1352.class_4134 c : e.goal.controls) {
                Entry old = byControl.put(c, e);
                if (old != null) old.stop();
            }
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) if (e.running) e.goal.method_6268();
    }

    /**
     * A held control yields to any goal with a lower priority number; Minecraft also requires the
     * holding goal's method_38846-independent canStop check, which this stub never makes.
     */
    private boolean canTake(Entry e) {
        for (class_1352.class_4134 c : e.goal.controls) {
            Entry held = byControl.get(c);
            if (held != null && held.priority <= e.priority) return false;
        }
        return true;
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }

        void stop() {
            if (!running) return;
            running = false;
            goal.method_6270();
        }
    }
}
