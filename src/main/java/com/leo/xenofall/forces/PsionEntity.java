/*
 * Defines a hovering caster mob. Its single combat goal, CasterGoal, runs while it has a valid
 * target, keeps the mob at a middle distance from that target and picks at most one of four spells
 * per tick. Each spell method raises its own public counter, starts a timed action through act and
 * plays a sound before it applies effects or spawns mobs. The spell cooldowns live in the goal and
 * the counters live on the entity. The particle calls cast the world to class_3218, so the spells
 * need a world of that type.
 */
package com.leo.xenofall.forces;

import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.entity.SkitterlingEntity;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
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
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Caster: mind blast, shielding allies, levitation, summoning. */
public class PsionEntity extends AlienMob {
    /**
     * One particle style is shared by the mind blast beam, the lift burst and the ambient sparkle,
     * so changing it changes all three.
     */
    static final class_2390 PSI = new class_2390(0xD973F2, 1.2f);

    /**
     * Each counter rises once per call of its spell method, before any check, so blasts counts
     * casts even when the beam misses.
     */
    public int blasts;
    public int lifts;
    public int shields;
    public int summons;

    public PsionEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world, "psion");
        this.field_6194 = 16;
    }

    /**
     * Base attribute values for registration: the chain starts from the class_1588 defaults and
     * overrides five of them.
     */
    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23719, 0.24)
                .method_26868(class_5134.field_23724, 2.0)
                .method_26868(class_5134.field_23717, 28.0);
    }

    @Override
    public boolean method_5747(double distance, float multiplier, class_1282 source) {
        return false; // it floats
    }

    @Override
    public void method_6007() {
        super.method_6007();
        class_243 v = method_18798();
        // The cap applies only while airborne; it removes any downward speed past 0.08 per tick
        // and keeps the horizontal speed unchanged.
        if (!method_24828() && v.field_1351 < -0.08) method_18800(v.field_1352, -0.08, v.field_1350); // slow fall
        // Ambient particles have a one-in-four chance each tick and appear only when method_8608
        // is true. They spawn at a random spot within 0.6 of the body, 2.2 above its base, and
        // drift upward at 0.02.
        if (method_73183().method_8608() && field_5974.method_43048(4) == 0) {
            method_73183().method_8406(PSI, method_23322(0.6), method_23318() + 2.2, method_23325(0.6), 0.0, 0.02, 0.0);
        }
    }

    @Override
    protected void method_5959() {
        // Lower priority numbers win, so CasterGoal at 2 outranks wandering at 5 and
        // player-watching at 6 when they compete for the same controls.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new CasterGoal());
        field_6201.method_6277(5, new class_1394(this, 0.7));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f));
        field_6185.method_6277(1, new class_1399(this).method_6318());
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public void mindBlast(class_1309 target) {
        blasts++;
        act("cast", 20);
        sound("cast", 1.2f, 1.0f);
        // Both effects land only when beam reports a hit; the counter, action and sound happen
        // regardless.
        if (beam(target, 4.0f, PSI, 0.2)) {
            target.method_6092(new class_1293(class_1294.field_5916, 120, 0));
            target.method_6092(new class_1293(class_1294.field_5909, 60, 1));
        }
    }

    public void lift(class_1309 target) {
        lifts++;
        act("cast", 20);
        sound("cast", 1.2f, 0.7f);
        // The effect lasts 30 ticks at amplifier 1, and the particle burst is centred half a block
        // above the target's base.
        target.method_6092(new class_1293(class_1294.field_5902, 30, 1));
        ((class_3218) method_73183()).method_65096(PSI, target.method_23317(), target.method_23318() + 0.5, target.method_23321(), 30, 0.4, 0.8, 0.4, 0.0);
    }

    public void shield() {
        shields++;
        act("cast", 20);
        sound("shield", 1.0f, 1.0f);
        // Allies are living entities in the hitbox grown by 10 on each side that pass method_5722,
        // excluding the psion itself. If none are found, the cast still plays its action and
        // sound.
        for (class_1309 ally : method_73183().method_8390(class_1309.class,
                method_5829().method_1014(10.0), e -> e != this && method_5722(e))) {
            ally.method_6092(new class_1293(class_1294.field_5907, 120, 1));
            ally.method_6092(new class_1293(class_1294.field_5912, 40, 0, false, false));
            ((class_3218) method_73183()).method_65096(class_2398.field_11215, ally.method_23317(), ally.method_23318() + 1.0, ally.method_23321(), 20, 0.5, 0.8, 0.5, 0.5);
        }
    }

    public void summon() {
        summons++;
        act("summon", 28);
        sound("summon", 1.3f, 1.0f);
        // Makes two spawn attempts and skips a null from the entity type, so one cast can add
        // zero, one or two skitterlings.
        for (int i = 0; i < 2; i++) {
            SkitterlingEntity s = AlienContent.SKITTERLING.get().method_5883(method_73183(), class_3730.field_16471);
            if (s == null) continue;
            // Scatters each spawn on X and Z by a random offset scaled by 1.5, at the psion's own
            // height, facing a random angle from 0 to 360 degrees.
            s.method_5808(method_23317() + field_5974.method_43059() * 1.5, method_23318(), method_23321() + field_5974.method_43059() * 1.5, field_5974.method_43057() * 360.0f, 0.0f);
            // Passes the psion's current target, which may be null, to each new skitterling.
            s.method_5980(method_5968());
            method_73183().method_8649(s);
            ((class_3218) method_73183()).method_65096(class_2398.field_23190, s.method_23317(), s.method_23318() + 0.3, s.method_23321(), 20, 0.3, 0.3, 0.3, 0.1);
        }
    }

    /**
     * Decides movement and spell choice on each tick. All four cooldowns count down every tick,
     * even during an action, so they can go negative and a spell fires as soon as its other
     * conditions hold.
     */
    class CasterGoal extends class_1352 {
        /**
         * These starting values delay the first casts: blast after 30 ticks, shield after 80, lift
         * after 120 and summon after 160. Casting resets them to 60, 200, 220 and 300.
         */
        int blastCd = 30, liftCd = 120, shieldCd = 80, summonCd = 160;

        CasterGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }

        @Override public boolean method_6264() { return validTarget(method_5968()); }
        @Override public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = method_5968();
            if (t == null) return;
            method_5988().method_6226(t, 30.0f, 30.0f);
            blastCd--; liftCd--; shieldCd--; summonCd--;
            double d = method_5739(t);
            boolean los = method_6057(t);
            // Range bands: beyond 13 blocks or without sight it closes in, under 6 it backs off,
            // and in between it holds still. For example, at 4 blocks it heads for a point 6
            // blocks past itself along the line from the target, at speed 1.2.
            if (d > 13.0 || !los) method_5942().method_6335(t, 1.0);
            else if (d < 6.0) {
                class_243 away = method_73189().method_1020(t.method_73189()).method_1029().method_1021(6.0);
                method_5942().method_6337(method_23317() + away.field_1352, method_23318(), method_23321() + away.field_1350, 1.2);
            } else method_5942().method_6340();
            // No spell starts while another action is still playing, but the positioning above has
            // already run this tick.
            if (!action().isEmpty()) return;
            int allies = method_73183().method_8390(class_1309.class, method_5829().method_1014(10.0),
                    e -> e != PsionEntity.this && method_5722(e)).size();
            // Counts every SkitterlingEntity within 12, not only this psion's, so other
            // skitterlings nearby block summoning. With 3 present, one summon can raise the count
            // to 5.
            int thralls = method_73183().method_18467(SkitterlingEntity.class, method_5829().method_1014(12.0)).size();
            // Checks run in a fixed order: summon, shield, lift, blast. Each return skips the
            // lower spells, so at most one spell is cast per tick.
            if (summonCd <= 0 && thralls < 4 && d < 20.0) { summon(); summonCd = 300; return; }
            if (shieldCd <= 0 && allies > 0) { shield(); shieldCd = 200; return; }
            if (liftCd <= 0 && los && d < 14.0) { lift(t); liftCd = 220; return; }
            if (blastCd <= 0 && los && d < 18.0) { mindBlast(t); blastCd = 60; }
        }
    }
}
