/*
 * Defines a ranged mob whose GunnerGoal runs a per-tick state machine against its target: a
 * 20-tick aim, then a three-shot burst, then a cooldown. When neither aim nor burst is active, it
 * keeps its range or strikes in melee. The goal's counters carry all state between ticks, and
 * method_6270 clears aim and burst when the goal stops.
 */
package com.leo.xenofall.forces;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3988;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Ranged soldier: aimed plasma bursts at mid-range, melee strike when close. */
public class XenoSoldierEntity extends AlienMob {
    static final class_2390 PLASMA = new class_2390(0x5EE8D6, 1.0f);

    /**
     * Rises once per burst shot, including shots fired without line of sight, which produce only
     * sound and particles.
     */
    public int shotsFired;

    public XenoSoldierEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world, "xeno_soldier");
        this.field_6194 = 14;
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 34.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23719, 0.27)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23717, 32.0)
                .method_26868(class_5134.field_23718, 0.3);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new GunnerGoal());
        field_6201.method_6277(5, new class_1394(this, 0.8));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f));
        // Target goals are ordered: attackers first, then players, then class_3988 entities.
        field_6201.method_6277(7, new class_1376(this));
        field_6185.method_6277(1, new class_1399(this).method_6318());
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        field_6185.method_6277(3, new class_1400<>(this, class_3988.class, true));
    }

    class GunnerGoal extends class_1352 {
        /**
         * cd gates aiming, aim counts down the wind-up, burst holds the shots left, burstGap
         * counts ticks until the next shot, meleeCd gates melee, and seen counts consecutive ticks
         * with line of sight.
         */
        int cd = 20, aim, burst, burstGap, meleeCd, seen;

        GunnerGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }

        @Override public boolean method_6264() { return validTarget(method_5968()); }
        @Override public boolean method_38846() { return true; }

        @Override
        public void method_6270() {
            // Clearing burst and aim drops any wind-up or volley. cd is left as it is, so a
            // restarted goal still waits out the cooldown.
            burst = 0;
            aim = 0;
            // Clears the action only if it is still the aim pose, so a shoot or attack action is
            // left to finish.
            if (action().equals("aim")) act("", 0);
            method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1309 t = method_5968();
            if (t == null) return;
            method_5988().method_6226(t, 40.0f, 40.0f);
            double d = method_5739(t);
            boolean los = method_6057(t);
            // seen resets to 0 whenever sight is lost, so aiming needs at least 6 straight ticks
            // of sight.
            if (los) seen++;
            else seen = 0;
            // Both cooldowns tick before the state checks, so cd also runs down during the burst.
            if (cd > 0) cd--;
            if (meleeCd > 0) meleeCd--;
            // burst fire in progress
            if (burst > 0) {
                method_5942().method_6340();
                // burstGap starts at 0, so the shots land 1, 6 and 11 ticks after the aim ends.
                if (--burstGap <= 0) {
                    burstGap = 5;
                    burst--;
                    shotsFired++;
                    act("shoot", 10);
                    sound("shoot", 1.2f, 1.0f);
                    // The last beam argument is 0.9 beyond 10 blocks and 0.4 at 10 or closer.
                    if (los) beam(t, 5.0f, PLASMA, d > 10.0 ? 0.9 : 0.4);
                    ((class_3218) method_73183()).method_65096(class_2398.field_29644, method_23317(), method_23320() - 0.3, method_23321(), 4, 0.2, 0.2, 0.2, 0.05);
                }
                return;
            }
            if (aim > 0) {
                method_5942().method_6340();
                // When the wind-up ends, the burst is armed only if the target is still visible.
                // Either way cd resets to 50 to 69 ticks, so a blocked shot still costs a full
                // cooldown.
                if (--aim == 0) {
                    if (los) {
                        burst = 3;
                        burstGap = 0;
                    } else act("", 0);
                    cd = 50 + field_5974.method_43048(20);
                }
                return;
            }
            // Melee is reached only when neither aim nor burst is active. It strikes, knocks the
            // target back, retreats 5 blocks at speed 1.25, and then waits 30 ticks before the
            // next strike.
            if (d < 3.2 && meleeCd == 0) {
                meleeCd = 30;
                act("attack", 14);
                method_6104(class_1268.field_5808);
                method_6121((class_3218) method_73183(), t);
                t.method_6005(0.9, method_23317() - t.method_23317(), method_23321() - t.method_23321());
                class_243 back = method_73189().method_1020(t.method_73189()).method_1029().method_1021(5.0);
                method_5942().method_6337(method_23317() + back.field_1352, method_23318(), method_23321() + back.field_1350, 1.25);
                return;
            }
            // Range bands: approach beyond 14 blocks or without sight, back off 6 blocks at speed
            // 1.15 under 6, otherwise stand still.
            if (d > 14.0 || !los) method_5942().method_6335(t, 1.0);
            else if (d < 6.0) {
                class_243 back = method_73189().method_1020(t.method_73189()).method_1029().method_1021(6.0);
                method_5942().method_6337(method_23317() + back.field_1352, method_23318(), method_23321() + back.field_1350, 1.15);
            } else method_5942().method_6340();
            // Aiming needs cd at 0, sight, more than 5 ticks of steady sight and a target under 22
            // blocks. Targets between 14 and 22 blocks away can be aimed at while the soldier is
            // still closing in.
            if (cd == 0 && los && seen > 5 && d < 22.0) {
                aim = 20;
                act("aim", 20);
                sound("charge", 1.0f, 1.0f);
            }
        }
    }
}
