package com.leo.xenofall.compat;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/** Helpers for item custom data ({@link class_9279} over {@link class_2487}) and position tags. */
public final class Nbt {
    private Nbt() {}

    public static class_2487 get(class_1799 s) {
        // If the stack has no custom data, this uses the default value, which is how it differs
        // from getOrNull.
        return s.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    @Nullable
    public static class_2487 getOrNull(class_1799 s) {
        var d = s.method_58694(class_9334.field_49628);
        // Null means the stack has no custom-data component at all, which is different from an
        // empty tag.
        return d == null ? null : d.method_57461();
    }

    /** Read-modify-write the stack's custom data tag. */
    public static void edit(class_1799 s, Consumer<class_2487> f) {
        class_9279.method_57452(class_9334.field_49628, s, f);
    }

    public static void putInt(class_1799 s, String k, int v) {
        // This goes through edit so the changed tag is written back onto the stack.
        edit(s, t -> t.method_10569(k, v));
    }

    public static class_2487 writePos(class_2338 p) {
        class_2487 t = new class_2487();
        t.method_10569("X", p.method_10263());
        t.method_10569("Y", p.method_10264());
        t.method_10569("Z", p.method_10260());
        return t;
    }

    public static class_2338 readPos(class_2487 t) {
        // A missing coordinate reads as 0, so a tag without X, Y and Z yields 0, 0, 0.
        return new class_2338(t.method_68083("X", 0), t.method_68083("Y", 0), t.method_68083("Z", 0));
    }

    /** Key into the vanilla loot table registry. */
    public static net.minecraft.class_5321<net.minecraft.class_52> lootKey(
            net.minecraft.class_2960 id) {
        return net.minecraft.class_5321.method_29179(net.minecraft.class_7924.field_50079, id);
    }

    /** Attack damage of an item held in the main hand. */
    public static float attackDamage(net.minecraft.class_1792 item) {
        // Sum the add-value attack damage modifiers for the main hand.
        double[] d = {1.0}; // base player damage
        // The one-element array lets the lambda add to d. With a single add-value modifier of 5,
        // the result is 1.0 + 5 = 6.0.
        new class_1799(item).method_57354(
                net.minecraft.class_1304.field_6173, (a, m) -> {
                    // Modifiers for any other attribute, or with any other operation, are skipped.
                    if (a.method_55838(net.minecraft.class_5134.field_23721) &&
                            m.comp_2450() == net.minecraft.class_1322.class_1323.field_6328)
                        d[0] += m.comp_2449();
                });
        return (float) d[0];
    }
}
