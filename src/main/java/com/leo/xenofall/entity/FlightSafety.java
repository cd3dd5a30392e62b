package com.leo.xenofall.entity;

import net.minecraft.class_1308;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/**
 * Helpers that keep flying mobs out of blocks.
 *
 * Every check is a collider ray or a single block read.
 */
public final class FlightSafety {
    /**
     * Static helpers only; never instantiated.
     */
    private FlightSafety() {}

    /**
     * The point `mob` may fly toward on its way to (x,y,z). If a collider block is in the way, the point is
     * pulled back to 1.2 blocks short of the hit. It is then lowered up to 4 blocks until the body fits;
     * if it never fits, the start point is returned.
     */
    public static class_243 reachable(class_1308 mob, double x, double y, double z) {
        // The ray starts half of method_17682() above method_73189(). This point is also the
        // fallback returned when nothing fits.
        class_243 eye = mob.method_73189().method_1031(0, mob.method_17682() * 0.5, 0);
        class_243 want = new class_243(x, y, z);
        class_243 safe = want;
        class_3965 hit = mob.method_73183().method_17742(new class_3959(eye, want, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mob));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            class_243 toward = want.method_1020(eye);
            double len = toward.method_1033();
            // Stop 1.2 short of the hit, floored at 0. A hit 5 blocks out gives keep 3.8; a hit
            // 0.8 out gives 0, so the point collapses to eye.
            double keep = Math.max(0, eye.method_1022(hit.method_17784()) - 1.2);
            // The len guard avoids dividing by zero when the target equals eye. Target 10 away and
            // keep 3.8 scale toward by 0.38.
            safe = len < 1.0e-4 ? eye : eye.method_1019(toward.method_1021(keep / len));
        }
        // Lower the point in 1-block steps until the body and the block above it fit.
        for (int down = 0; down < 4 && !clear(mob, safe); down++) safe = safe.method_1023(0, 1, 0);
        // Check again, because the loop can stop after 4 steps without finding a fit.
        return clear(mob, safe) ? safe : eye;
    }

    /** True when the block at p and the block above it have no collision shape. */
    public static boolean clear(class_1308 mob, class_243 p) {
        class_2338 feet = class_2338.method_49638(p);
        return mob.method_73183().method_8320(feet).method_26220(mob.method_73183(), feet).method_1110()
            && mob.method_73183().method_8320(feet.method_10084()).method_26220(mob.method_73183(), feet.method_10084()).method_1110();
    }

    /** True when the block just above the mob's head has a collision shape. */
    public static boolean ceilingAbove(class_1308 mob) {
        // Sampled 0.15 above field_1325 of the mob's box, so a block directly touching the head is
        // found.
        class_2338 roof = class_2338.method_49637(mob.method_23317(), mob.method_5829().field_1325 + 0.15, mob.method_23321());
        return !mob.method_73183().method_8320(roof).method_26220(mob.method_73183(), roof).method_1110();
    }

    /**
     * Per-creature anti-stuck recovery. When the mob keeps pressing against blocks (or sits under a roof
     * while airborne) and barely moves over a few checks, this stops the navigation and gives the body a
     * small push to free it. Throttled to one check every 10 ticks.
     */
    public static final class Tracker {
        /**
         * Starts at field_1353, so the first check compares against that vector.
         */
        private class_243 last = class_243.field_1353;
        private int stuck;

        /**
         * @param home point to push toward when free of a wall (goal position, or launch point); can be null
         * @return true if it just recovered this tick (caller may want to reset its own per-attempt state)
         */
        public boolean tick(class_1308 mob, class_2338 home) {
            if (mob.field_6012 % 10 != 0) return false;
            class_243 now = mob.method_73189();
            boolean pressing = mob.field_5976 || (mob.field_5992 && !mob.method_24828()) || ceilingAbove(mob);
            // Below 0.04 squared distance means under 0.2 blocks moved since the check 10 ticks
            // earlier.
            boolean slow = now.method_1025(last) < 0.04;
            last = now;
            // Airborne under a roof counts even while moving. Any other check resets the count, so
            // three checks in a row, or 30 ticks, are needed.
            stuck = (pressing && slow) || (ceilingAbove(mob) && !mob.method_24828()) ? stuck + 1 : 0;
            if (stuck < 3) return false;
            // Reset, so a further recovery needs three more stuck checks.
            stuck = 0;

            class_243 push = class_243.field_1353;                   // push toward home, or a random horizontal direction when too close
            if (home != null) push = class_243.method_24953(home).method_1020(now).method_18805(1, 0, 1);
            // Used when home is null or less than 1 block away horizontally; otherwise the push
            // would have no clear direction.
            if (push.method_1027() < 1.0) push = new class_243(mob.method_59922().method_43059(), 0, mob.method_59922().method_43059());
            push = push.method_1029().method_1021(0.35);
            double vy = ceilingAbove(mob) ? -0.35 : 0.25;            // move down away from a roof, otherwise lift

            mob.method_18800(push.field_1352, vy, push.field_1350);
            // Navigation is stopped so its path does not override the push and move target below.
            mob.method_5942().method_6340();
            // Push is 0.35 long, so the target lies 2.8 blocks out horizontally and 2 up or down,
            // matching vy. reachable keeps it out of blocks.
            class_243 tgt = reachable(mob, now.field_1352 + push.field_1352 * 8.0, now.field_1351 + (vy < 0 ? -2 : 2), now.field_1350 + push.field_1350 * 8.0);
            mob.method_5962().method_6239(tgt.field_1352, tgt.field_1351, tgt.field_1350, 0.8);
            return true;
        }
    }
}
