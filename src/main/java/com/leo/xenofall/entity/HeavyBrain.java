package com.leo.xenofall.entity;

import net.minecraft.class_11;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;

/**
 * Server-side combat brain shared by the heavy mobs.
 *
 *  - Stall detection: while chasing a target it tracks progress and, when stuck, hops, re-paths and
 *    finally breaks the blocks in front (only with mobGriefing on).
 *  - Slam attack: a telegraphed ground slam with AOE damage and knockback.
 *  - Charge attack: at mid range the mob stampedes in a straight line, hitting foes and breaking blocks.
 *
 * The owning entity supplies a Host with damage, radius and the animation callback.
 */
public final class HeavyBrain {
    /** Callbacks supplied by the owning entity. */
    public interface Host {
        float slamDamage();
        double slamRadius();
        /**
         * kind is 0 to stop, otherwise SLAM or CHARGE.
         */
        void heavyAnim(int kind, int ticks); // 0=stop, SLAM, CHARGE
    }

    public static final int SLAM = 1, CHARGE = 2;

    private final class_1308 mob;
    private final Host host;

    // pathing/stall detection
    private class_243 lastPos = null;
    /**
     * A sentinel of 999 makes the first progress check look like a large gain, so it is never
     * counted as stuck.
     */
    private double lastDist = 999;
    public int stuckTicks;
    private int checkTimer;

    // special-attack state machine
    private final long[] hits = new long[4];       // recent hurt timestamps (server)
    private int hitIdx;
    /**
     * Starting cooldowns hold off the first slam for 60 ticks and the first charge for 80.
     */
    private int slamCd = 60, chargeCd = 80;
    private int kiteTicks;
    public int slamWindup;                         // >0 = rooted telegraph, slams when it hits 0
    public int chargeTicks;                        // >0 = committed stampede
    private class_243 chargeDir = class_243.field_1353;

    // counters
    public int slams, charges, unstucks, blocksBroken;

    public HeavyBrain(class_1308 mob, Host host) { this.mob = mob; this.host = host; }

    /** True while rooted in a windup/charge - callers should not drive their own attacks then. */
    public boolean busy() { return slamWindup > 0 || chargeTicks > 0; }

    /** Call from the host's hurt(). Records the hit; a ranged hit from a living attacker builds up toward a charge. */
    public void onHurt(class_1282 src) {
        if (mob.method_73183().method_8608()) return;
        // Ring of the last 4 hurt times; the oldest is overwritten.
        hits[(hitIdx++) % hits.length] = mob.method_73183().method_75260();
        class_1297 attacker = src.method_5529();
        // Counts only when the direct source differs from the attacker. Each such hit adds 30
        // toward the charge threshold of over 60.
        if (attacker instanceof class_1309 le && src.method_5526() != le) kiteTicks += 30;
    }

    private int recentHits() {
        long t = mob.method_73183().method_75260();
        int c = 0;
        // Zero marks an unused slot. The count is at most 4.
        for (long h : hits) if (h > 0 && t - h <= 80) c++; // 4s window
        return c;
    }

    /** Drive pathing, block breaking, and the slam/charge state machine. Call once per server tick. */
    public void tick() {
        if (mob.method_73183().method_8608() || !mob.method_5805()) return;
        class_3218 sl = (class_3218) mob.method_73183();
        if (slamCd > 0) slamCd--;
        if (chargeCd > 0) chargeCd--;
        class_1309 t = mob.method_5968();
        // Uses the same player filter as isFoe; an invalid target is treated as none.
        if (t != null && (!t.method_5805() || (t instanceof class_1657 p && (p.method_68878() || p.method_7325())))) t = null;

        // ---- committed states first: they own movement ----
        if (slamWindup > 0) {
            mob.method_5942().method_6340();
            if (t != null) mob.method_5988().method_6226(t, 30, 30);
            // Windup is 16 ticks from startSlam, while the animation runs 26.
            if (--slamWindup == 0) slamImpact(sl);
            return;
        }
        if (chargeTicks > 0) {
            chargeTicks--;
            mob.method_5942().method_6340();
            class_243 v = mob.method_18798();
            // Horizontal speed is fixed at 0.62 along chargeDir; vertical velocity is kept so
            // gravity and hops still apply.
            mob.method_18800(chargeDir.field_1352 * 0.62, v.field_1351, chargeDir.field_1350 * 0.62);
            mob.method_36456((float) (Math.atan2(chargeDir.field_1350, chargeDir.field_1352) * 180 / Math.PI) - 90);
            mob.field_6283 = mob.method_36454(); mob.field_6241 = mob.method_36454();
            // Blocked on the ground: hop and break at most 2 blocks in front.
            if (mob.field_5976 && mob.method_24828()) {
                mob.method_18800(mob.method_18798().field_1352, 0.45, mob.method_18798().field_1350);
                breakFront(sl, 2);
            }
            if (mob.field_6012 % 3 == 0) // dust trail every third tick
                sl.method_65096(class_2398.field_11204, mob.method_23317(), mob.method_23318() + 0.2, mob.method_23321(),
                    3, mob.method_17681() * 0.4, 0.1, mob.method_17681() * 0.4, 0.02);
            class_238 hit = mob.method_5829().method_1014(0.6);
            for (class_1309 e : sl.method_8390(class_1309.class, hit, e2 -> e2 != mob && isFoe(e2))) {
                e.method_64420(mob.method_48923().method_48812(mob), host.slamDamage() * 0.85f);
                e.method_6005(1.6, -chargeDir.field_1352, -chargeDir.field_1350);
                e.method_18799(e.method_18798().method_1031(0, 0.4, 0));
                e.field_6037 = true;
                sl.method_8396(null, mob.method_24515(), class_3417.field_15240, class_3419.field_15251, 1.3f, 0.8f);
                // The loop still finishes, so every foe overlapping on this tick is hit.
                chargeTicks = 0; // charge ends on contact
            }
            // Also covers the charge running out after its 28 ticks.
            if (chargeTicks == 0) host.heavyAnim(0, 0); // charge ended: stop the animation
            return;
        }

        // Losing the target clears stall and charge build-up.
        if (t == null) { stuckTicks = 0; kiteTicks = 0; lastDist = 999; return; }
        double d = mob.method_5739(t);
        // --- special attack decisions ---
        // Slam when 2+ foes are within 3.5 blocks or the mob was hit 3+ times recently, and the target is in reach.
        int close = sl.method_8390(class_1309.class, mob.method_5829().method_1014(3.5), e2 -> e2 != mob && isFoe(e2)).size();
        // Reach is slamRadius + 1; with radius 3, d must be under 4.
        if (slamCd == 0 && (recentHits() >= 3 || close >= 2) && d < host.slamRadius() + 1.0) {
            startSlam(sl); return;
        }
        boolean open = d > 6 && d < 22 && mob.method_6057(t); // visible target at mid range builds up toward a charge
        // Rises 1 per tick in the open and decays 2 per tick otherwise. Charging needs over 60,
        // for example 61 open ticks, or two ranged hits plus a single open tick.
        kiteTicks = open ? kiteTicks + 1 : Math.max(0, kiteTicks - 2);
        if (chargeCd == 0 && kiteTicks > 60 && mob.method_24828()) { startCharge(sl, t); return; }

        // --- resolve pathing / recover a stall ---
        if (++checkTimer >= 10) {
            checkTimer = 0;
            // Far means beyond method_17681() + 1.8.
            boolean far = d > mob.method_17681() + 1.8;
            class_11 p = mob.method_5942().method_6345();
            // a finished or non-reaching path counts as no route
            boolean noWay = p == null || p.method_46() || !p.method_21655();
            // Gaining under 0.25 in 10 ticks counts as stalled, or under 0.6 with no route.
            // stuckTicks moves in steps of 10 per check, so 20, 40 and 60 mean 2, 4 and 6 net bad
            // checks.
            if (far && (lastDist - d < 0.25 || (noWay && lastDist - d < 0.6))) stuckTicks += 10;
            else stuckTicks = Math.max(0, stuckTicks - 10);
            lastDist = d;
            // re-issue the path when navigation has finished but the target is still far
            if (far && mob.method_5942().method_6357()) mob.method_5942().method_6335(t, 1.1);
        }
        // small hops over curbs/steps while stalled
        if (stuckTicks >= 20 && mob.method_24828() && (mob.field_5976 || mob.field_6012 % 20 == 0)) {
            class_243 v = t.method_73189().method_1020(mob.method_73189()).method_18805(1, 0, 1).method_1029();
            mob.method_18800(v.field_1352 * 0.3, 0.55, v.field_1350 * 0.3);
            mob.field_64356 = true;
        }
        // Runs only on check ticks, so it fires at most at 40 and 50.
        if (stuckTicks >= 40 && checkTimer == 0 && stuckTicks < 60) {
            // drop the current path, recompute and path to the target again
            mob.method_5942().method_6340();
            mob.method_5942().method_6356();
            mob.method_5942().method_6335(t, 1.15);
        }
        if (stuckTicks >= 60) { // final fallback: brute force toward the target
            // Reset, so breaking and bursting happen at most once per six net bad checks.
            stuckTicks = 0; unstucks++;
            breakFront(sl, 6);
            burst(sl, 3.0, 2.0f, 1.0); // shove nearby foes aside
            mob.method_5942().method_6335(t, 1.15);
        }
    }

    private boolean isFoe(class_1309 e) {
        if (e instanceof class_1657 p) return !p.method_68878() && !p.method_7325();
        // Non-players are foes only as the current target or as class_1439.
        return e == mob.method_5968() || e instanceof class_1439;
    }

    // ---- attacks ----

    public void startSlam(class_3218 sl) {
        // The cooldown starts at the windup, so slams are at least 110 ticks apart.
        slamCd = 110; slamWindup = 16; slams++;
        host.heavyAnim(SLAM, 26);
        sl.method_8396(null, mob.method_24515(), class_3417.field_14733, class_3419.field_15251, 1.4f, 0.75f);
    }

    public void startCharge(class_3218 sl, class_1309 t) {
        chargeCd = 140; kiteTicks = 0; chargeTicks = 28; charges++;
        // Direction is fixed at start and kept horizontal; the charge does not steer.
        chargeDir = t.method_73189().method_1020(mob.method_73189()).method_18805(1, 0, 1).method_1029();
        host.heavyAnim(CHARGE, 28);
        sl.method_8396(null, mob.method_24515(), class_3417.field_14733, class_3419.field_15251, 1.3f, 1.0f);
    }

    private void slamImpact(class_3218 sl) {
        double r = host.slamRadius();
        // damage and knock back everything in range, then the ring of ground particles
        burst(sl, r, host.slamDamage(), 1.8);
        class_2680 ground = mob.method_25936();
        // Air below gives no useful particle texture, so field_10566 is used instead.
        if (ground.method_26215()) ground = class_2246.field_10566.method_9564();
        for (int i = 0; i < 24; i++) {
            // 24 points 15 degrees apart on a ring at 0.8 of the radius.
            double a = i * Math.PI * 2 / 24;
            sl.method_65096(new class_2388(class_2398.field_11217, ground),
                mob.method_23317() + Math.cos(a) * r * 0.8, mob.method_23318() + 0.1, mob.method_23321() + Math.sin(a) * r * 0.8,
                4, 0.3, 0.1, 0.3, 0.15);
        }
        sl.method_65096(class_2398.field_11236, mob.method_23317(), mob.method_23318() + 0.3, mob.method_23321(), 2, 0.5, 0, 0.5, 0);
        sl.method_8396(null, mob.method_24515(), class_3417.field_15152.comp_349(), class_3419.field_15251, 1.0f, 0.6f);
        sl.method_8396(null, mob.method_24515(), class_3417.field_14833, class_3419.field_15251, 0.8f, 0.5f);
    }

    /** AOE damage and knockback around the mob, weaker toward the edge. */
    private void burst(class_3218 sl, double r, float dmg, double kb) {
        for (class_1309 e : sl.method_8390(class_1309.class, mob.method_5829().method_1009(r, 1.5, r), e2 -> e2 != mob && isFoe(e2))) {
            double dist = e.method_5739(mob);
            // The box query is square; this trims it to the radius plus half the mob's width.
            if (dist > r + mob.method_17681() / 2f) continue;
            // Falloff goes from 1.0 at distance 0 to 0.5 at r+1. With r=4 and dist 2 it is 0.8.
            float fall = (float) (1.0 - 0.5 * dist / (r + 1));
            e.method_64420(mob.method_48923().method_48812(mob), dmg * fall);
            class_243 away = e.method_73189().method_1020(mob.method_73189()).method_18805(1, 0, 1);
            // Fallback direction when the positions overlap, so normalising never sees a zero
            // vector.
            if (away.method_1027() < 1e-4) away = new class_243(1, 0, 0);
            away = away.method_1029();
            e.method_6005(kb * fall, -away.field_1352, -away.field_1350);
            e.method_18799(e.method_18798().method_1031(0, 0.35 + 0.2 * fall, 0)); // upward lift
            e.field_6037 = true;
        }
    }

    /** Break the blocks directly in front of the mob, up to its height. Respects mobGriefing. */
    private void breakFront(class_3218 sl, int max) {
        if (!sl.method_64395().method_76185(class_1928.field_19388)) return;
        class_243 toT = mob.method_5968() != null
            ? mob.method_5968().method_73189().method_1020(mob.method_73189()).method_18805(1, 0, 1).method_1029()
            : class_243.method_1030(0, mob.method_36454());
        // restrict to the dominant horizontal axis
        if (Math.abs(toT.field_1352) >= Math.abs(toT.field_1350)) toT = new class_243(Math.signum(toT.field_1352), 0, 0);
        else toT = new class_243(0, 0, Math.signum(toT.field_1350));
        int broke = 0;
        // Rows cover the full height, rounded up: 2.3 gives 3.
        int h = (int) Math.ceil(mob.method_17682());
        double ahead = mob.method_17681() / 2f + 0.8;
        // wide front: center plus an offset to each side
        for (double side : new double[]{0, -0.7, 0.7}) {
            for (int y = 0; y < h && broke < max; y++) {
                class_2338 bp = class_2338.method_49637(mob.method_23317() + toT.field_1352 * ahead - toT.field_1350 * side,
                                                        mob.method_23318() + y + 0.1,
                                                        mob.method_23321() + toT.field_1350 * ahead + toT.field_1352 * side);
                if (canBreak(sl, bp)) {
                    sl.method_8651(bp, true, mob);
                    broke++;
                    blocksBroken++;
                }
            }
        }
    }

    public static boolean canBreak(class_3218 sl, class_2338 bp) {
        class_2680 st = sl.method_8320(bp);
        // Air, blocks holding fluid and blocks with a block entity are never broken.
        if (st.method_26215() || !st.method_26227().method_15769() || sl.method_8321(bp) != null) return false;
        float hard = st.method_26214(sl, bp);
        // Negative hardness means unbreakable.
        if (hard < 0 || hard > 2.6f) return false; // indestructible or too hard
        // excluded tags first, then only the allowed tags or sound type
        if (st.method_26164(class_3481.field_17754) || st.method_26164(class_3481.field_17753)) return false;
        return st.method_26164(class_3481.field_33713) || st.method_26164(class_3481.field_33716)
            || st.method_26164(class_3481.field_33714) || st.method_26164(class_3481.field_15503)
            || st.method_26231() == class_2498.field_11537;
    }
}
