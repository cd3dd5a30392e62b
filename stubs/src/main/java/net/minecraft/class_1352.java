// Stand-in for Minecraft's Goal (class_1352): only what the mod calls.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

public abstract class class_1352 {
    final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public abstract boolean method_6264();

    public boolean method_6266() { return method_6264(); }

    public void method_6269() {}

    public void method_6270() {}

    public boolean method_38846() { return false; }

    public void method_6268() {}

    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    protected int method_38847(int ticks) { return method_38846() ? ticks : (ticks + 1) / 2; }

    /**
     * A helper that Minecraft's Goal lacks: the nearest match by squared distance, never the mob
     * itself; on a tie the first one found stays.
     */
    static <T extends class_1309> T closest(class_1308 mob, Class<T> type, double range, double dy, Predicate<T> test) {
        T best = null;
        for (T e : mob.method_73183().method_8390(type, mob.method_5829().method_1009(range, dy, range), e -> e != mob && test.test(e)))
            if (best == null || mob.method_5858(e) < mob.method_5858(best)) best = e;
        return best;
    }

    public enum class_4134 { field_18405, field_18406, field_18407, field_18408 }
}
