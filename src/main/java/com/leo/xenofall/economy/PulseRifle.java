/*
 * Keeps a per-stack shot count in the stack's custom data under `"Charge"`, read and written
 * through `Nbt`. On use, the work happens only when `level.method_8608()` is false. There,
 * `reload` first confirms or restores charge, or fails. A successful use fires through
 * `PlasmaPistol.fire`, lowers `Charge` by one and sets `COOLDOWN`; for non-creative players it
 * also calls `method_7970`. The tooltip shows the current charge next to `SHOTS_PER_CELL`.
 */
package com.leo.xenofall.economy;

import com.leo.xenofall.compat.Nbt;

import net.minecraft.class_124;

/** Rifle firing plasma bolts from a 12-shot charge; an energy cell from the inventory refills it. */
public class PulseRifle extends net.minecraft.class_1792 {
    public static final int SHOTS_PER_CELL = 12;
    public static final int COOLDOWN = 24;
    public static final float DAMAGE = 9f;

    public PulseRifle(net.minecraft.class_1792.class_1793 p) { super(p); }

    /**
     * A stack with no custom data or no `Charge` key reads 0. A fresh rifle therefore counts as
     * empty, and its first use triggers a reload.
     */
    public static int charge(net.minecraft.class_1799 s) {
        return Nbt.get(s).method_68083("Charge", 0);
    }

    /** Refills an empty rifle from an energy cell in the inventory; creative players refill for free.
     *  Returns whether the rifle has charge to fire. */
    public static boolean reload(net.minecraft.class_1657 p, net.minecraft.class_1799 rifle) {
        // Any positive charge returns at once, so a cell is spent only when charge has reached 0.
        // With one shot left, no cell is taken.
        if (charge(rifle) > 0) return true;
        if (p.method_31549().field_7477) {
            Nbt.putInt(rifle, "Charge", SHOTS_PER_CELL);
            return true;
        }
        // Scans slots from index 0 and uses only the first matching stack, removing one from it
        // with `method_7934(1)`.
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            var c = p.method_31548().method_5438(i);
            if (c.method_31574(com.leo.xenofall.alien.AlienContent.ENERGY_CELL.get())) {
                c.method_7934(1);
                Nbt.putInt(rifle, "Charge", SHOTS_PER_CELL);
                p.method_73183().method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), net.minecraft.class_3417.field_14891, net.minecraft.class_3419.field_15248, 0.5f, 1.6f);
                return true;
            }
        }
        return false;
    }

    @Override
    public net.minecraft.class_1269 method_7836(net.minecraft.class_1937 level, net.minecraft.class_1657 p, net.minecraft.class_1268 h) {
        net.minecraft.class_1799 s = p.method_5998(h);
        if (!level.method_8608()) {
            // On failure the player gets the `no_energy` message, a sound and a cooldown of 10
            // (shorter than `COOLDOWN`'s 24), and the result is `field_5814`.
            if (!reload(p, s)) {
                p.method_7353(net.minecraft.class_2561.method_43471("alien.xenofall.no_energy").method_27692(class_124.field_1061), true);
                level.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(), net.minecraft.class_3417.field_14701, net.minecraft.class_3419.field_15248, 0.6f, 1.4f);
                p.method_7357().method_62835(s, 10);
                return net.minecraft.class_1269.field_5814;
            }
            com.leo.xenofall.alien.AlienGadgets.PlasmaPistol.fire(level, p, p.method_33571(), p.method_5720(), DAMAGE, 0.75f);
            // `reload` guarantees charge is at least 1 here. Right after a refill this writes 11;
            // at charge 1 it writes 0, and the next use reloads.
            Nbt.putInt(s, "Charge", charge(s) - 1);
            p.method_7357().method_62835(s, COOLDOWN);
            if (!p.method_31549().field_7477) s.method_7970(1, p, h.method_73186());
        }
        // Client-side calls and successful server-side uses both return `field_5812`; only a
        // failed reload returns `field_5814`.
        return net.minecraft.class_1269.field_5812;
    }

    @Override
    public void method_67187(net.minecraft.class_1799 s, net.minecraft.class_1792.class_9635 l, net.minecraft.class_10712 d, java.util.function.Consumer<net.minecraft.class_2561> tip, net.minecraft.class_1836 f) {
        tip.accept(net.minecraft.class_2561.method_43471("tooltip.xenofall.tier.xeno").method_27692(class_124.field_1065));
        // The charge line passes two arguments, such as 7 and 12, to its translation key.
        tip.accept(net.minecraft.class_2561.method_43469("item.xenofall.pulse_rifle.charge", charge(s), SHOTS_PER_CELL)
                .method_27692(class_124.field_1075));
        tip.accept(net.minecraft.class_2561.method_43471(method_7876() + ".desc").method_27692(class_124.field_1080));
    }
}
