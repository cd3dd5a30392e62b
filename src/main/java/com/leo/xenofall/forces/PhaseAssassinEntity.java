/*
 * Light mob whose StalkGoal drives all of its combat in place of a stock melee goal. It blinks
 * behind a visible target at mid range, walks in and strikes up close, then blinks away and pauses
 * pursuit for a short window. Both blinks go through AlienMob.blinkTo, with blinkFx marking the
 * departure and the arrival. method_6121 raises the damage attribute for strikes from behind and
 * restores it after the base attack, and the public counters record blinks and backstabs.
 */
package com.leo.xenofall.forces;

import java.util.EnumSet;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Phase-Assassin: blink-stalker duelist that repositions behind targets and punishes backstabs. */
public class PhaseAssassinEntity extends AlienMob {
    /**
     * blinks rises on each successful blinkBehind. backstabs rises on each strike judged to come
     * from behind, even if that hit then fails.
     */
    public int blinks, backstabs;

    public PhaseAssassinEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level, "phase_assassin");
        this.field_6194 = 14;
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 28.0D)
                .method_26868(class_5134.field_23721, 7.0D).method_26868(class_5134.field_23719, 0.34D)
                .method_26868(class_5134.field_23724, 2.0D).method_26868(class_5134.field_23717, 32.0D);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new StalkGoal());
        field_6201.method_6277(5, new class_1394(this, 0.8));
        field_6201.method_6277(7, new class_1376(this));
        field_6185.method_6277(1, new class_1399(this).method_6318());
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    void blinkFx() {
        if (method_73183() instanceof class_3218 sl) {
            sl.method_65096(class_2398.field_23190, method_23317(), method_23318() + 1, method_23321(), 30, 0.4, 0.8, 0.4, 0.05);
        }
        // The sound plays on any level. Only the particles need a class_3218.
        sound("blink", 1f, 1f);
    }

    /** Teleport to a point behind the target (opposite their facing direction). */
    public boolean blinkBehind(class_1309 t) {
        // facing is built from t.method_36454 with 0 as the first argument. The destination is 1.8
        // blocks against it on x and z, at the target's own y.
        class_243 facing = class_243.method_1030(0, t.method_36454());
        // The first effect marks the departure and plays even when the blink fails. The second
        // one, after a move, marks the arrival.
        blinkFx();
        boolean moved = blinkTo(t.method_23317() - facing.field_1352 * 1.8, t.method_23318(), t.method_23321() - facing.field_1350 * 1.8);
        if (moved) {
            blinks++;
            blinkFx();
            act("blink", 10);
            // Turns to look at the target right after arriving.
            method_5988().method_35111(t);
        }
        return moved;
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // Strikes from behind the target deal 75% more damage.
        boolean behind = target instanceof class_1309 le
                && le.method_5828(1.0F).method_1026(method_73189().method_1020(le.method_73189()).method_1029()) < -0.2;
        // behind holds when the dot of the target's facing vector with the direction from target
        // to attacker is below -0.2, that is, more than about 102 degrees off. dmg keeps the base
        // value so it can be restored.
        float dmg = (float) method_5996(class_5134.field_23721).method_6201();
        if (behind) {
            // Example: a base of 7 becomes 12.25 for this single attack.
            method_5996(class_5134.field_23721).method_6192(dmg * 1.75);
            backstabs++;
        }
        boolean hit = super.method_6121(level, target);
        // Restored whether or not the hit landed, so the boost never outlasts this call.
        if (behind) method_5996(class_5134.field_23721).method_6192(dmg);
        if (hit) {
            act("attack", 12);
            sound("attack", 1f, 1f);
        }
        return hit;
    }

    /**
     * Runs while validTarget accepts the current target, and method_38846 returning true asks for
     * method_6268 every tick. blinkCd starts at 40 ticks, so the first blink is delayed. strikeCd
     * spaces melee attempts, and fleeT pauses pursuit after a landed hit.
     */
    class StalkGoal extends class_1352 {
        int blinkCd = 40, strikeCd, fleeT;

        StalkGoal() {
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return validTarget(method_5968());
        }

        @Override
        public boolean method_38846() {
            return true;
        }

        @Override
        public void method_6268() {
            class_1309 t = method_5968();
            if (t == null) return;
            // Both cooldowns tick down before the retreat check, so the retreat window also uses
            // up blink and strike time.
            if (blinkCd > 0) blinkCd--;
            if (strikeCd > 0) strikeCd--;
            double d = method_5739(t);
            if (fleeT > 0) {
                fleeT--;
                return; // retreat window: no pursuit
            }
            method_5988().method_6226(t, 40f, 40f);
            // Blinks only when strictly between 3 and 18 blocks away and method_6057 sees the
            // target.
            if (blinkCd == 0 && d > 3 && d < 18 && method_6057(t)) {
                if (blinkBehind(t)) {
                    // Success sets a wait of 90 to 129 ticks, since method_43048(40) gives 0 to
                    // 39, plus a 4-tick strike delay. Failure retries after 20 ticks.
                    blinkCd = 90 + field_5974.method_43048(40);
                    strikeCd = 4;
                } else blinkCd = 20;
                // Whether the blink worked or not, there is no pathing this tick.
                return;
            }
            method_5942().method_6335(t, 1.25);
            if (d < 2.2 && strikeCd == 0) {
                // strikeCd is set before the attack, so a failed swing still waits 16 ticks.
                strikeCd = 16;
                if (method_6121((class_3218) method_73183(), t)) {
                    // After a landed hit: blink away, apply a short effect, and hold off briefly.
                    class_243 away = method_73189().method_1020(t.method_73189()).method_1029().method_1021(7);
                    blinkFx();
                    if (blinkTo(method_23317() + away.field_1352, method_23318(), method_23321() + away.field_1350)) blinkFx();
                    // A 40-tick effect at amplifier 0, with both boolean flags false.
                    method_6092(new class_1293(class_1294.field_5905, 40, 0, false, false));
                    fleeT = 20;
                    // Caps the next blink at 50 ticks, so a long blink cooldown is cut short after
                    // a landed hit.
                    blinkCd = Math.min(blinkCd, 50);
                }
            }
        }
    }
}
