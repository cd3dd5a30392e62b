/*
 * Gives the alien items their behaviour. Described adds a tooltip line and the shared spend()
 * helper, and each gadget overrides method_7836, with BioScanner also overriding method_7847, to
 * act only when method_8608 on the level is false. PlasmaPistol.fire and PhaseShifter.blink are
 * public static and accept any class_1309, not just a player. Both cast a method_17742 ray and
 * emit TEAL particles through class_3218.method_65096. Gadgets finish with spend(), while DataChip
 * sets its own cooldown and passes a random log to AlienConsoleBlock.showLog.
 */
package com.leo.xenofall.alien;

import com.leo.xenofall.XenoSounds;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class AlienGadgets {

    private AlienGadgets() {
    }

    /** Teal dust particle used by the gadget effects. */
    public static final class_2390 TEAL = new class_2390(0x5EE8D6, 1.0F);

    /** Item that adds a translated description line to its tooltip. */
    public static class Described extends class_1792 {
        public Described(class_1792.class_1793 p) {
            super(p);
        }

        @Override
        public void method_67187(class_1799 stack, class_1792.class_9635 ctx, class_10712 disp,
                                 Consumer<class_2561> tip, class_1836 flag) {
            // The tooltip key is this item's method_7876() string with ".desc" appended, so each
            // Described item needs a translation under that key.
            tip.accept(class_2561.method_43471(method_7876() + ".desc").method_27692(class_124.field_1062));
        }

        /** Starts the cooldown and damages the stack unless the player is in creative mode. */
        protected static void spend(class_1799 stack, class_1657 player, class_1268 hand, int ticks, class_1792 item) {
            // The cooldown is set before the field_7477 check, so it starts for every player; only
            // the damage of 1 is skipped when the flag is set.
            player.method_7357().method_62835(stack, ticks);
            if (!player.method_31549().field_7477) {
                stack.method_7970(1, player, hand.method_73186());
            }
        }
    }

    // ======================================================== plasma pistol
    public static class PlasmaPistol extends Described {
        public PlasmaPistol(class_1792.class_1793 p) {
            super(p);
        }

        /**
         * RANGE caps both the block ray and the entity search in fire(). DAMAGE is only the
         * default used by the two-argument overload.
         */
        public static final double RANGE = 24.0;
        public static final float DAMAGE = 6.0F;

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 p, class_1268 h) {
            class_1799 s = p.method_5998(h);
            // The shot and its cost happen only when method_8608 is false, but field_5812 is
            // returned either way. Each shot sets a 20-tick cooldown.
            if (!level.method_8608()) {
                fire(level, p);
                spend(s, p, h, 20, this);
            }
            return class_1269.field_5812;
        }

        /** Fires from the shooter's eyes along its look direction. */
        @Nullable
        public static class_1297 fire(class_1937 level, class_1309 shooter) {
            // Uses a fixed DAMAGE and a pitch of 1.25F for handheld shots.
            return fire(level, shooter,
                shooter.method_33571(), shooter.method_5720(), DAMAGE, 1.25F);
        }

        @Nullable
        public static class_1297 fire(class_1937 level, class_1309 shooter, class_243 from, class_243 dir,
                                  float damage, float pitch) {
            // Normalising first makes RANGE a true distance whatever the length of dir; for
            // example, (0,0,2) becomes (0,0,1), so to lands 24 units ahead.
            dir = dir.method_1029();
            class_243 to = from.method_1019(dir.method_1021(RANGE));
            class_3965 blockHit = level.method_17742(new class_3959(from, to,
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, shooter));
            // A miss keeps the full-range end point. A block hit shortens the segment to the hit
            // position, so entities behind the block are not searched.
            class_243 end = blockHit.method_17783() == class_239.class_240.field_1333 ? to : blockHit.method_17784();
            // The search box is the shooter's box stretched along dir*RANGE and grown by 1, while
            // the from-to-end segment limits which hits count. Only class_1309 targets passing
            // both method_5863 and method_5805 qualify.
            class_3966 entityHit = class_1675.method_37226(level, shooter, from, end,
                shooter.method_5829().method_18804(dir.method_1021(RANGE)).method_1014(1.0),
                e -> e instanceof class_1309 && e.method_5863() && e.method_5805(), 0.0F);
            class_1297 hit = null;
            // On an entity hit the beam is cut at the hit point. The damage source comes from
            // method_48802 for a class_1657 shooter and from method_48812 otherwise.
            if (entityHit != null) {
                end = entityHit.method_17784();
                hit = entityHit.method_17782();
                hit.method_64420(shooter instanceof class_1657 pl ? level.method_48963().method_48802(pl)
                    : level.method_48963().method_48812(shooter), damage);
            }
            if (level instanceof class_3218 sl) {
                // Trail particles start 0.8 out and step 0.5 along the final segment, placed 0.1
                // below it. For example, len 3.0 gives points at 0.8, 1.3, 1.8, 2.3 and 2.8, and a
                // len of 0.8 or less gives none.
                double len = end.method_1022(from);
                for (double d = 0.8; d < len; d += 0.5) {
                    class_243 point = from.method_1019(dir.method_1021(d));
                    sl.method_65096(TEAL, point.field_1352, point.field_1351 - 0.1, point.field_1350,
                        1, 0, 0, 0, 0.0);
                }
                // Impact flash at the hit point.
                sl.method_65096(class_2398.field_29644, end.field_1352, end.field_1351, end.field_1350,
                    6, 0.15, 0.15, 0.15, 0.2);
            }
            // The sound plays at the shooter on every call, in field_15248 for a class_1657 and
            // field_15251 otherwise, at the caller's pitch.
            level.method_43128(null, shooter.method_23317(), shooter.method_23318(), shooter.method_23321(),
                XenoSounds.get("probe_drone_shoot"),
                shooter instanceof class_1657 ? class_3419.field_15248 : class_3419.field_15251,
                0.9F, pitch);
            // Returns the struck entity, or null when the beam hit no qualifying entity.
            return hit;
        }
    }

    // ======================================================== phase shifter (blink)
    public static class PhaseShifter extends Described {
        public PhaseShifter(class_1792.class_1793 p) {
            super(p);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 p, class_1268 h) {
            class_1799 s = p.method_5998(h);
            if (!level.method_8608()) {
                // The 60-tick cooldown and the damage apply only after a successful blink. A
                // failed blink sends phase_blocked, with true as the second argument, and costs
                // nothing.
                if (blink(level, p, 8.0)) {
                    spend(s, p, h, 60, this);
                } else {
                    p.method_7353(class_2561.method_43471("alien.xenofall.phase_blocked"), true);
                }
            }
            return class_1269.field_5812;
        }

        /** @return true if the entity shifted. */
        public static boolean blink(class_1937 level, class_1309 entity, double max) {
            class_243 dir = entity.method_5720();
            class_243 eye = entity.method_33571();
            class_3965 blockHit = level.method_17742(new class_3959(eye,
                eye.method_1019(dir.method_1021(max)), class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, entity));
            // The ray runs from the eyes out to max. A block hit pulls reach back to 0.6 short of
            // the hit, so a hit 5.0 away gives 4.4.
            double reach = blockHit.method_17783() == class_239.class_240.field_1333 ? max
                : blockHit.method_17784().method_1022(eye) - 0.6;
            // The vertical part is clamped to -0.3..0.6 and the vector is not renormalised.
            // Looking straight down, (0,-1,0) becomes (0,-0.3,0), so d = 4.0 moves only 1.2 down.
            dir = new class_243(dir.field_1352, Math.max(-0.3, Math.min(0.6, dir.field_1351)), dir.field_1350);
            // Tries distances from reach downward in 0.5 steps while d is at least 1.5 and takes
            // the first, which is the farthest, that method_8587 accepts. A reach of 4.4 tries
            // 4.4, 3.9, 3.4, 2.9, 2.4 and 1.9; a reach under 1.5 tries nothing and returns false.
            for (double d = reach; d >= 1.5; d -= 0.5) {
                class_243 target = entity.method_73189().method_1019(dir.method_1021(d));
                // The box moves by the same offset that carries method_73189() to target, so the
                // check covers the entity's box at the destination.
                class_238 box = entity.method_5829().method_997(target.method_1020(entity.method_73189()));
                if (level.method_8587(entity, box)) {
                    if (level instanceof class_3218 sl) {
                        sl.method_65096(TEAL, entity.method_23317(), entity.method_23318() + 1, entity.method_23321(),
                            20, 0.3, 0.6, 0.3, 0.0);
                    }
                    // The departure burst and sound use the old coordinates because they run
                    // before method_5859 moves the entity; the arrival burst follows the move,
                    // also at y+1.
                    level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                        class_3417.field_14879, class_3419.field_15248, 0.7F, 1.6F);
                    entity.method_5859(target.field_1352, target.field_1351, target.field_1350);
                    entity.method_38785();
                    if (level instanceof class_3218 sl) {
                        sl.method_65096(TEAL, target.field_1352, target.field_1351 + 1, target.field_1350,
                            20, 0.3, 0.6, 0.3, 0.0);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    // ======================================================== bio scanner
    public static class BioScanner extends Described {
        public BioScanner(class_1792.class_1793 p) {
            super(p);
        }

        @Override
        public class_1269 method_7847(class_1799 stack, class_1657 player,
                                        class_1309 target, class_1268 hand) {
            // Acts only when method_8608 on the player's level is false. The chat line carries the
            // target's name and its method_6032 and method_6063 values, rounded to whole numbers.
            if (!player.method_73183().method_8608()) {
                player.method_7353(class_2561.method_43469("alien.xenofall.scan",
                    target.method_5476(), Math.round(target.method_6032()),
                    Math.round(target.method_6063())).method_27692(class_124.field_1075), false);
                // A class_1657 is "player". Otherwise, a type in the xenofall namespace whose
                // toString contains xeno, probe or skitter is "alien". Otherwise class_1569 gives
                // "hostile" and anything else "passive". Because && binds tighter than ?:, both
                // tests must pass for "alien".
                String note = target instanceof class_1657 ? "player"
                    : target.method_5864().method_40124().method_40237().method_29177().method_12836()
                    .equals("xenofall") && target.method_5864().toString()
                    .matches(".*(xeno|probe|skitter).*") ? "alien" : target instanceof class_1569 ? "hostile" : "passive";
                player.method_7353(class_2561.method_43471("alien.xenofall.scan_note." + note)
                    .method_27695(class_124.field_1062, class_124.field_1056), false);
                player.method_73183().method_43128(null, player.method_23317(), player.method_23318(),
                    player.method_23321(), XenoSounds.get("probe_drone_scan"), class_3419.field_15248, 0.4F, 1.5F);
                // Sets a 10-tick cooldown; the stack passed to spend is re-read from hand rather
                // than taken from the stack parameter.
                spend(player.method_5998(hand), player, hand, 10, this);
            }
            return class_1269.field_5812;
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 p, class_1268 h) {
            class_1799 s = p.method_5998(h);
            if (!level.method_8608()) {
                // Searches the player's box grown by 20 on every side, excluding the player and
                // anything failing method_5805. Each entity found gets, through method_6092, a
                // class_1293 of field_5912 built with 160 and 0.
                List<class_1309> found = level.method_8390(class_1309.class,
                    p.method_5829().method_1014(20.0), e -> e != p && e.method_5805());
                found.forEach(e -> e.method_6092(new class_1293(class_1294.field_5912, 160, 0, false, false)));
                // The count can be 0, and the cost applies anyway. The 300-tick cooldown is the
                // longest in this file.
                p.method_7353(class_2561.method_43469("alien.xenofall.scan_area", found.size()), true);
                level.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                    XenoSounds.get("probe_drone_scan"), class_3419.field_15248, 0.6F, 1.0F);
                spend(s, p, h, 300, this);
            }
            return class_1269.field_5812;
        }
    }

    // ======================================================== gravity lifter
    public static class GravityLifter extends Described {
        public GravityLifter(class_1792.class_1793 p) {
            super(p);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 p, class_1268 h) {
            class_1799 s = p.method_5998(h);
            if (!level.method_8608()) {
                // Applies field_5902 built with 22 and 2 and field_5906 built with 140 and 0, both
                // with their fourth argument true, unlike the scanner's. Then come 30 TEAL
                // particles near foot level and a 160-tick cooldown.
                p.method_6092(new class_1293(class_1294.field_5902, 22, 2, false, true));
                p.method_6092(new class_1293(class_1294.field_5906, 140, 0, false, true));
                if (level instanceof class_3218 sl) {
                    sl.method_65096(TEAL, p.method_23317(), p.method_23318() + 0.1, p.method_23321(),
                        30, 0.5, 0.1, 0.5, 0.0);
                }
                level.method_43128(null, p.method_23317(), p.method_23318(), p.method_23321(),
                    class_3417.field_14703, class_3419.field_15248, 0.6F, 1.8F);
                spend(s, p, h, 160, this);
            }
            return class_1269.field_5812;
        }
    }

    // ======================================================== data chip
    /** Shows a random log entry. */
    public static class DataChip extends Described {
        public DataChip(class_1792.class_1793 p) {
            super(p);
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 p, class_1268 h) {
            if (!level.method_8608()) {
                // Picks a random entry from AlienConsoleBlock.LOGS using
                // level.field_9229.method_43048. The chip is never damaged here.
                AlienConsoleBlock.showLog(p, level.field_9229.method_43048(AlienConsoleBlock.LOGS));
                // The 20-tick cooldown is keyed on a new class_1799 of this item, not on the held
                // stack.
                p.method_7357().method_62835(new class_1799(this), 20);
            }
            return class_1269.field_5812;
        }
    }
}
