/*
 * Runs a two-phase boss that stays dormant until a valid player within 18 blocks is in sight, then
 * fights around a home block with abilities chosen on cooldowns. On the server, the per-tick
 * override advances every timer: waking, transform, beam, slam, queued strikes, music and the
 * empty-arena reset. On the client it only spawns ambient particles. The inner BossGoal picks
 * which ability to start, and each start method sets a counter that the matching tick method then
 * counts down. Phase, sleep state and the action name set through act are shared with the
 * animation controller, which picks clips from them. Phase, sleep, home and the brute flag are
 * written to and restored from the entity's tag.
 */
package com.leo.xenofall.boss;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.entity.Locomotion;
import com.leo.xenofall.forces.AlienForces;
import com.leo.xenofall.forces.AlienMob;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1366;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2767;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.class_8111;

import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;

/**
 * Alien Sovereign boss.
 * Sleeps until a player comes into sight; a boss bar and her theme play during the fight.
 * She has two phases (an invulnerable transformation at half health) and a varied moveset:
 *
 * <ul>
 *   <li><b>Beam</b> — a sweeping beam that burns what it grazes (three prongs in phase 2)</li>
 *   <li><b>Slam</b> — a knockback shockwave for close crowding</li>
 *   <li><b>Teleport strike</b> — blinks behind her target, or away when crowded</li>
 *   <li><b>Summons</b> and <b>orbital strikes</b>; in phase 2 also a <b>gravity pulse</b></li>
 * </ul>
 */
public class SovereignEntity extends AlienMob {
    /**
     * Shared phase entry, 1 or 2: defaults to 1 in the builder, becomes 2 in startTransform,
     * returns to 1 in reset and is restored from the "Phase" key on load.
     */
    private static final class_2940<Integer> PHASE =
        class_2945.method_12791(SovereignEntity.class, class_2943.field_13327);
    /**
     * Shared dormant flag, true by default, so a new sovereign starts asleep; wake clears it and
     * reset sets it again.
     */
    private static final class_2940<Boolean> SLEEPING =
        class_2945.method_12791(SovereignEntity.class, class_2943.field_13323);

    /**
     * Particle options for her turquoise effects: beam segments, slam and transform rings, phase-2
     * shimmer, client motes and the death burst.
     */
    static final class_2390 TURQ = new class_2390(0x5EE8D6, 1.6f);
    /**
     * Particle options for the warning rings that telegraph each queued orbital strike in
     * tickStrikes.
     */
    static final class_2390 WARN = new class_2390(0xFF4033, 1.4f);

    /**
     * Boss bar titled by her translation key; trackPlayers decides who sees it, it is shown only
     * while she is awake, and it is emptied on reset, death and removal.
     */
    private final class_3213 bossBar = new class_3213(
        class_2561.method_43471("entity.xenofall.alien_sovereign"),
        class_1259.class_1260.field_5783, class_1259.class_1261.field_5791);

    /**
     * Leash and reset centre; fixed at her position on the first server tick unless a saved
     * HomePos was loaded first.
     */
    public class_2338 home;
    /**
     * Ticks left in which damage is refused; 60 after wake, 80 after transform, decremented once
     * per server tick.
     */
    public int invuln;
    /**
     * musicT counts down to the next theme replay; lonely counts consecutive ticks with no valid
     * target within 44 blocks of home.
     */
    int musicT, lonely;
    /**
     * Countdowns for the running beam (from 45), slam (from 32) and phase shift (from 80); zero
     * means that part is idle.
     */
    int beamT, slamT, transformT;
    /**
     * Unit heading of the beam, aimed in startBeam and steered each tick in tickBeam.
     */
    class_243 beamDir = class_243.field_1353;
    /**
     * Queued strikes as {x*10, y*10, z*10, ticksLeft}, so one long array holds a whole strike;
     * tickStrikes decrements the fourth slot and removes the entry when it lands.
     */
    final List<long[]> strikes = new ArrayList<>();
    /**
     * Limits the brute to one per fight; reset clears it and it is saved, so a reload does not
     * allow another.
     */
    boolean summonedBrute;

    // ─── server-side counters ───
    public int beams, slams, teleports, summonCount, strikeCount, pulses, melee;

    public SovereignEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level, "alien_sovereign");
        this.field_6194 = 500;
        this.method_5996(class_5134.field_47761).method_6192(1.5);
        this.method_5971();
    }

    /**
     * Base attribute set; the 0.27 entry is the same value reset writes back and phase 2 raises to
     * 0.32, so changing it here alone leaves those two out of step.
     */
    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 700.0)
            .method_26868(class_5134.field_23721, 15.0)
            .method_26868(class_5134.field_23719, 0.27)
            .method_26868(class_5134.field_23724, 14.0)
            .method_26868(class_5134.field_23725, 6.0)
            .method_26868(class_5134.field_23717, 48.0)
            .method_26868(class_5134.field_23718, 1.0)
            .method_26868(class_5134.field_23722, 1.2);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Defaults of phase 1 and asleep apply to any sovereign not restored from a tag with these
        // keys.
        builder.method_56912(PHASE, 1);
        builder.method_56912(SLEEPING, true);
    }

    public int phase() { return field_6011.method_12789(PHASE); }
    public boolean sleeping() { return field_6011.method_12789(SLEEPING); }
    public void setSleeping(boolean asleep) { field_6011.method_12778(SLEEPING, asleep); }
    /** Mid attack-animation (uninterruptible casts). */
    boolean busy() { return !action().isEmpty(); }
    /** Phase-2 empowerment — every attack hits harder. */
    float power() { return phase() == 2 ? 1.25f : 1.0f; }

    @Override
    protected void method_5959() {
        // BossGoal at priority 1 comes before the generic melee goal at 2; both stand down while
        // she sleeps, and the melee goal also while a cast runs.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new BossGoal());
        field_6201.method_6277(2, new class_1366(this, 1.0, true) {
            // Attack interval drops from 25 to 18 in phase 2.
            @Override protected int method_28349() { return method_38847(phase() == 2 ? 18 : 25); }
            @Override
            public boolean method_6264() { return !sleeping() && !busy() && super.method_6264(); }
            @Override
            public boolean method_6266() { return !sleeping() && !busy() && super.method_6266(); }
        });
        field_6185.method_6277(1, new class_1399(this));
        // Player targeting is blocked while dormant, so sleeping targets come from wake or from
        // being hit.
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, false) {
            @Override
            public boolean method_6264() { return !sleeping() && super.method_6264(); }
        });
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Client side only draws ambience; everything below is server logic.
        if (method_73183().method_8608()) { clientFx(); return; }
        class_3218 sl = (class_3218) method_73183();
        if (home == null) home = method_24515();
        if (invuln > 0) invuln--;

        // Dormant: horizontal motion is zeroed while vertical velocity is kept, and she checks the
        // nearest player within 18 blocks each tick.
        if (sleeping()) {
            method_5942().method_6340();
            method_18800(0, method_18798().field_1351, 0);
            class_1657 p = sl.method_18460(this, 18);
            if (p != null && validTarget(p) && method_6057(p)) wake(p); // she only wakes to a player in sight
            else if (field_6012 % 40 == 0) method_6025(10);
            // The bar is hidden on every dormant tick, and the early return skips all combat
            // timers while she sleeps.
            bossBar.method_14091(false);
            return;
        }
        bossBar.method_14091(true);
        // Bar fill is the health ratio; for example, 350 of 700 gives 0.5.
        bossBar.method_5408(method_6032() / method_6063());

        // track nearby players for the boss bar (visibility + music), not the whole server
        if (field_6012 % 20 == 0) {
            trackPlayers(sl);
        }
        // keep the sovereign's theme playing for everyone watching the fight
        if (--musicT <= 0) {
            // Replays every 480 ticks for each bar viewer, played at that listener's own position
            // so distance from her does not fade it; wake shortens the first wait to 60.
            musicT = 480;
            for (class_3222 p : bossBar.method_14092())
                p.field_13987.method_14364(new class_2767(
                    class_7923.field_41172.method_47983(XenoSounds.get("alien_sovereign_music")),
                    class_3419.field_15247, p.method_23317(), p.method_23318(), p.method_23321(), 0.9f, 1f,
                    p.method_59922().method_43055()));
        }

        // phase 2 shift
        if (phase() == 1 && method_6032() < method_6063() * 0.5f && !busy()) startTransform();
        // Transform counts down from 80, so the blast fires 40 ticks in, at the midpoint; the
        // phase is already 2 by then, so the shift cannot start again.
        if (transformT > 0) {
            transformT--;
            if (transformT == 40) transformBlast(sl); // the shift lands at the half-time mark
        }

        // Each ability ticker returns at once when its counter is zero, so all three run every
        // tick in this fixed order.
        tickBeam(sl);
        tickSlam(sl);
        tickStrikes(sl);

        // strayed too far from home: blink back
        if (home.method_10262(method_24515()) > 26 * 26 && !busy()) teleportHome();

        // reset if every player leaves the arena around home
        if (sl.method_8604(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5, 44,
                p -> validTarget((class_1309) p)) == null) {
            // ~30s
            if (++lonely > 600) reset();
        } else lonely = 0;

        // shimmer overhead in phase 2
        if (phase() == 2 && field_6012 % 4 == 0)
            sl.method_65096(TURQ, method_23317(), method_23318() + 3.6, method_23321(), 2, 0.8, 0.4, 0.8, 0);
    }

    /**
     * Client ambience: dormant, a roll with bound 6 gates a drifting particle above her head;
     * awake, the bound is 3 in phase 1 and 1 in phase 2, so phase-2 motes are far denser.
     */
    void clientFx() {
        if (sleeping()) {
            if (field_5974.method_43048(6) == 0)
                method_73183().method_8406(class_2398.field_11215, method_23322(1.2), method_23318() + 3.5, method_23325(1.2), 0, -0.2, 0);
            return;
        }
        if (field_5974.method_43048(phase() == 2 ? 1 : 3) == 0)
            method_73183().method_8406(TURQ, method_23322(1.0), method_23318() + 2.6 + field_5974.method_43058(), method_23325(1.0), 0, 0.03, 0);
    }


    /**
     * Syncs bar viewers to server players within 56 blocks. It loops over a copy of the viewers so
     * removing one does not disturb the iteration, drops those no longer near, then adds every
     * near player.
     */
    void trackPlayers(class_3218 sl) {
        Set<class_3222> near = new HashSet<>(
            sl.method_18766(p -> p.method_5858(this) < 56 * 56));
        for (class_3222 p : new ArrayList<>(bossBar.method_14092()))
            if (!near.contains(p)) bossBar.method_14089(p);
        for (class_3222 p : near) bossBar.method_14088(p);
    }

    /**
     * Sixty ticks of immunity cover the 60-tick roar. Music is rescheduled 60 ticks out instead of
     * 480, and a non-null waker becomes her target. Players within 30 blocks get the wake message.
     */
    public void wake(class_1309 by) {
        setSleeping(false);
        invuln = 60; // she can't be hurt while she roars awake
        act("roar", 60);
        sound("roar", 4.0f, 1.0f);
        musicT = 60;
        if (by != null) method_5980(by);
        if (method_73183() instanceof class_3218 sl) {
            sl.method_65096(class_2398.field_38908, method_23317(), method_23318() + 3, method_23321(), 1, 0, 0, 0, 0);
            for (class_1657 p : sl.method_18467(class_1657.class, method_5829().method_1014(30)))
                p.method_7353(class_2561.method_43471("boss.xenofall.sovereign.wake").method_27692(class_124.field_1062), true);
        }
    }

    /**
     * Restores the starting state after 600 lonely ticks: full health, phase 1, base 0.27
     * attribute, brute allowed again, no queued strikes, no target, back home, asleep, no action
     * and an empty bar.
     */
    void reset() {
        lonely = 0;
        method_6033(method_6063());
        field_6011.method_12778(PHASE, 1);
        Objects.requireNonNull(method_5996(class_5134.field_23719)).method_6192(0.27);
        summonedBrute = false;
        strikes.clear();
        method_5980(null);
        teleportHome();
        setSleeping(true);
        act("", 0);
        bossBar.method_14094();
    }

    /**
     * Does nothing without a home; otherwise it makes a puff at both ends of the move and counts
     * as a teleport.
     */
    void teleportHome() {
        if (home == null) return;
        poof();
        method_5859(home.method_10263() + 0.5, home.method_10264(), home.method_10260() + 0.5);
        poof();
        teleports++;
    }

    /**
     * Enters phase 2 at once, so the half-health check cannot retrigger. The 80 ticks of immunity
     * match the 80-tick action and countdown. Zeroing beamT and slamT cancels a pending beam or
     * slam, and the attribute rises from 0.27 to 0.32.
     */
    void startTransform() {
        field_6011.method_12778(PHASE, 2);
        invuln = 80;
        transformT = 80;
        act("transform", 80);
        method_5942().method_6340();
        // brief stance; the real blast lands at the half-time mark (transformBlast)
        beamT = 0; slamT = 0;
        sound("phase", 4.0f, 1.0f);
        Objects.requireNonNull(method_5996(class_5134.field_23719)).method_6192(0.32);
        for (class_1657 p : method_73183().method_18467(class_1657.class, method_5829().method_1014(40)))
            p.method_7353(class_2561.method_43471("boss.xenofall.sovereign.phase2").method_27692(class_124.field_1076), true);
    }

    /** The shift lands: anyone caught too close is hurt and thrown out. */
    void transformBlast(class_3218 sl) {
        sound("slam", 4.0f, 0.7f);
        sl.method_65096(class_2398.field_11221, method_23317(), method_23318() + 2, method_23321(), 1, 0, 0, 0, 0);
        ring(sl, 10.0, TURQ);
        for (class_1309 e : foes(10.0)) {
            // Knockback points horizontally away from her at strength 2.2 with a fixed 0.8 upward,
            // then 6 damage; it reaches foes within 10 plus the slack in foes.
            class_243 push = e.method_73189().method_1020(method_73189()).method_1029().method_1021(2.2);
            e.method_18800(push.field_1352, 0.8, push.field_1350);
            e.field_6037 = true;
            e.method_64420(method_48923().method_48812(this), 6.0f);
        }
    }

    /** Enemies within {@code r} blocks (never self or allies). */
    List<class_1309> foes(double r) {
        // Candidates come from her box grown by r, then are kept only if valid, not allied and
        // within r + 1.5; for example, foes(8.0) keeps a foe at 9 blocks but not one at 10.
        return method_73183().method_8390(class_1309.class, method_5829().method_1014(r),
            e -> e != this && !method_5722(e) && validTarget(e) && e.method_5739(this) <= r + 1.5);
    }

    /**
     * Sixty particles at 6-degree steps on a flat circle of radius r, 0.2 above her feet.
     */
    void ring(class_3218 sl, double r, class_2394 p) {
        for (int a = 0; a < 360; a += 6) {
            double rad = Math.toRadians(a);
            sl.method_65096(p, method_23317() + Math.cos(rad) * r, method_23318() + 0.2, method_23321() + Math.sin(rad) * r,
                1, 0, 0.05, 0, 0);
        }
    }

    /**
     * Server only: 60 particles centred 2 blocks above her; on the client it does nothing.
     */
    void poof() {
        if (method_73183() instanceof class_3218 sl)
            sl.method_65096(class_2398.field_23190, method_23317(), method_23318() + 2, method_23321(), 60, 1, 2, 1, 0.2);
    }

    // ──────────────────────────────────────────────────────────────────── beam

    public void startBeam(class_1309 target) {
        // The 45-tick beam matches the action length; the first 14 ticks in tickBeam are wind-up,
        // and the initial heading points straight at the target.
        beams++;
        act("beam", 45); // the big cast animation; the beam fires inside it
        beamT = 45;
        method_5942().method_6340();
        sound("beam", 3.0f, 1.0f);
        beamDir = target.method_33571().method_1020(method_33571()).method_1029();
    }

    /** Continuous beam that sweeps toward its target (or keeps its heading when
        untargeted). Burns every non-allied living thing it grazes. */
    void tickBeam(class_3218 sl) {
        // Steering moves beamDir 0.09 of the way toward the target's box centre each tick (0.14 in
        // phase 2) and renormalises, so the beam sweeps rather than snaps; with no target the
        // heading holds.
        if (beamT <= 0) return;
        beamT--;
        class_1309 target = method_5968();
        if (target != null) {
            method_5988().method_6226(target, 10f, 10f);
            class_243 want = target.method_5829().method_1005().method_1020(method_33571()).method_1029();
            beamDir = beamDir.method_1019(want.method_1020(beamDir).method_1021(phase() == 2 ? 0.14 : 0.09)).method_1029();
        }
        class_243 from = method_33571().method_1031(0, -0.4, 0);
        // wind-up: a light gathers at the muzzle, THEN the sweep hardens into the
        // burning beam
        if (beamT > 30) {
            // beamT 44 down to 31 only gathers light, with no cast or damage; the burning stretch
            // runs from 30 to 0, 31 ticks.
            sl.method_65096(class_2398.field_29644, from.field_1352, from.field_1351 + 0.8, from.field_1350, 6, 0.3, 0.3, 0.3, 0.1);
            return;
        }
        // phase 2: a three-pronged spread instead of the single pin
        int prongs = phase() == 2 ? 3 : 1;
        for (int k = 0; k < prongs; k++) {
            // The side prongs are the heading turned by plus and minus 22 degrees.
            class_243 dir = k == 0 ? beamDir
                : beamDir.method_1024((float) Math.toRadians(k == 1 ? 22.0 : -22.0));
            class_243 to = from.method_1019(dir.method_1021(32));
            class_3965 hit = sl.method_17742(new class_3959(
                from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
            // end is the hit point of the cast toward a spot 32 blocks out, so a blocking wall
            // shortens that prong.
            class_243 end = hit.method_17784();
            double len = end.method_1022(from);
            // Samples every 0.5 blocks; d % 2 < 0.5 picks the other particle type at d = 0, 2, 4
            // and so on, striping the beam.
            for (double d = 0; d < len; d += 0.5) {
                sl.method_65096(d % 2 < 0.5 ? class_2398.field_11207 : TURQ,
                    from.field_1352 + dir.field_1352 * d, from.field_1351 + dir.field_1351 * d,
                    from.field_1350 + dir.field_1350 * d, 1, 0.03, 0.03, 0.03, 0);
            }
            // Damage checks run only when beamT divides by 4 (28, 24, ..., 0), which is 8 checks
            // per prong over the burning stretch.
            if (beamT % 4 == 0) {
                for (class_1309 e : method_73183().method_8390(class_1309.class,
                        new class_238(from, end).method_1014(1.0),
                        o -> o != this && !method_5722(o))) {
                    // A coarse box around the segment first, then the exact test: the entity's box
                    // grown by 0.4 must be crossed by the segment.
                    if (e.method_5829().method_1014(0.4).method_992(from, end).isPresent()) {
                        e.method_64420(method_48923().method_48815(this, this), 4.0f * power());
                        e.method_5639(2.0f);
                    }
                }
            }
        }
        // Clears the action on the final beam tick so busy() turns false and the brain can act
        // again.
        if (beamT == 0) act("", 0);
    }

    // ──────────────────────────────────────────────────────────────────── slam

    public void startSlam() {
        // Thirty-two-tick slam; the impact lands in tickSlam when the counter reaches 15, 17 ticks
        // in.
        slams++;
        act("slam", 32);
        slamT = 32;
        method_5942().method_6340();
    }

    /** Ground slam: at the impact tick a shockwave damages everyone near her and
        shoves them back (the "get off me" answer to crowding). */
    void tickSlam(class_3218 sl) {
        if (slamT <= 0) return;
        // Pre-decrement, so the impact tick is the one that takes slamT from 16 to 15 and runs
        // once.
        if (--slamT == 15) {
            // Rings at radii 2, 4, 6 and 8 follow; radii 4 and 8 are turquoise.
            sound("slam", 4.0f, 1.0f);
            sl.method_65096(class_2398.field_11236, method_23317(), method_23318() + 0.5, method_23321(), 6, 2, 0.2, 2, 0);
            // an expanding shockwave of rings
            for (int r = 2; r <= 8; r += 2)
                ring(sl, r, r % 4 == 0 ? TURQ : class_2398.field_11204);
            for (class_1309 e : foes(8.0)) {
                double d = e.method_5739(this);
                // Damage falls off with distance as 14 * power * max(0.35, 1 - d/10): at d = 4 in
                // phase 1 that is 8.4, and from d = 6.5 outward the floor gives 4.9.
                e.method_64420(method_48923().method_48812(this), (float) (14.0f * power() * Math.max(0.35, 1.0 - d / 10.0)));
                // A horizontal shove of 1.3 away from her with 0.75 upward, milder than the 2.2
                // transform blast.
                class_243 push = e.method_73189().method_1020(method_73189()).method_1029().method_1021(1.3);
                e.method_18800(push.field_1352, 0.75, push.field_1350);
                e.field_6037 = true;
            }
        }
    }

    // ───────────────────────────────────────────────────────────────── teleport

    public void teleportStrike(class_1309 target) {
        teleports++;
        act("teleport", 20);
        sound("teleport", 3.0f, 1.0f);
        poof();
        // behind the target — or, when crowded, she hops 12 blocks away on her
        // own side so the melee clinch breaks
        boolean crowding = foes(4.0).size() >= 2;
        // Normal case: the target's look direction flattened and reversed to 3.5 blocks, putting
        // her behind the way it faces.
        class_243 behind = target.method_5720().method_18805(1.0, 0.0, 1.0).method_1029()
            .method_1021(crowding ? -12.0 : -3.5);
        // Crowded case: 12 blocks from the target along the flattened line toward her, so she
        // lands past her own side of the clinch.
        if (crowding) behind = method_73189().method_1020(target.method_73189()).method_18805(1.0, 0.0, 1.0).method_1029()
            .method_1021(12.0);
        // If the first blink fails she tries 3 blocks along +z from the target, and the result of
        // that try is not checked.
        if (!blinkTo(target.method_23317() + behind.field_1352,
                      target.method_23318(),
                      target.method_23321() + behind.field_1350)) {
            blinkTo(target.method_23317(), target.method_23318(), target.method_23321() + 3.0);
        }
        poof();
        // Turns fully to face the target right after landing.
        method_5988().method_6226(target, 90f, 90f);
    }

    /**
     * The counter, action and sound happen even when the ally cap below cancels the spawns.
     */
    public void summon() {
        summonCount++;
        act("summon", 36);
        sound("summon", 3.0f, 1.0f);
        class_3218 sl = (class_3218) method_73183();
        // cap on allies already in range
        int alive = sl.method_8390(class_1308.class, method_5829().method_1014(30),
            e -> e != this && e.method_5805() && method_5722(e)).size();
        // The cap counts allies before adding, so one cast can overshoot; for example, 5 alive
        // plus 4 in phase 2 gives 9.
        if (alive >= 6) return;
        List<class_1299<? extends class_1308>> kinds = new ArrayList<>();
        // Phase 1 picks by coin flip between two soldiers, or one soldier and two skitterlings;
        // phase 2 adds three fixed kinds plus the brute the first time.
        if (phase() == 1) {
            kinds.add(AlienForces.XENO_SOLDIER.get());
            if (field_5974.method_43056()) kinds.add(AlienForces.XENO_SOLDIER.get());
            else { kinds.add(AlienContent.SKITTERLING.get());
                   kinds.add(AlienContent.SKITTERLING.get()); }
        } else {
            kinds.add(AlienForces.PSION.get());
            kinds.add(AlienForces.XENO_SOLDIER.get());
            kinds.add(AlienForces.PHASE_ASSASSIN.get());
            if (!summonedBrute) {
                summonedBrute = true;
                kinds.add(AlienForces.EXO_BRUTE.get());
            }
        }
        for (class_1299<? extends class_1308> kind : kinds) {
            class_1308 m = kind.method_5883(sl, class_3730.field_16471);
            // A failed creation skips that kind without stopping the others.
            if (m == null) continue;
            // Random angle, 5 blocks out and 0.5 up; the next check falls back to her own spot if
            // that place is blocked.
            double a = field_5974.method_43058() * Math.PI * 2;
            m.method_5808(method_23317() + Math.cos(a) * 5, method_23318() + 0.5, method_23321() + Math.sin(a) * 5,
                field_5974.method_43057() * 360, 0);
            // a blocked spawn spot falls back to her own position
            if (!sl.method_17892(m)) m.method_24203(method_23317(), method_23318() + 0.5, method_23321());
            // Reinforcements take her current target, which may be null.
            m.method_5980(method_5968());
            sl.method_8649(m);
            // a poof so players see the reinforcements arrive
            sl.method_65096(class_2398.field_23190, m.method_23317(), m.method_23318() + 1, m.method_23321(), 40, 0.5, 1, 0.5, 0.15);
        }
    }

    /** Delayed strikes on every foe in range, each telegraphed by a warning ring
        before a column of flame lands and hurts everything on the mark. */
    public void orbitalStrikes() {
        // Only queues strikes; tickStrikes does the telegraph and the damage.
        class_3218 sl = (class_3218) method_73183();
        sound("beam", 2.0f, 1.6f);
        List<class_1309> targets = foes(30.0);
        // phase 2: three strikes per foe
        int per = phase() == 2 ? 3 : 1;
        for (class_1309 e : targets) {
            for (int i = 0; i < per; i++) {
                // the first lands on the mark, the others scatter around it
                double ox = i == 0 ? 0 : field_5974.method_43059() * 3;
                double oz = i == 0 ? 0 : field_5974.method_43059() * 3;
                // Stored as rounded tenths, so x = 12.34 becomes 123 and reads back as 12.3.
                strikes.add(new long[]{Math.round((e.method_23317() + ox) * 10), Math.round(e.method_23318() * 10),
                    Math.round((e.method_23321() + oz) * 10), 30});
            }
        }
        // Counted once per cast, even when no foe is in range and nothing is queued.
        strikeCount++;
    }

    void tickStrikes(class_3218 sl) {
        Iterator<long[]> it = strikes.iterator();
        while (it.hasNext()) {
            long[] s = it.next();
            double x = s[0] / 10.0, y = s[1] / 10.0, z = s[2] / 10.0;
            // A strike queued at 30 warns for 29 ticks, drawing an 18-point ring of radius 2
            // whenever the count divides by 3, and lands when it reaches 0.
            s[3]--;
            if (s[3] > 0) {
                if (s[3] % 3 == 0)
                    for (int a = 0; a < 360; a += 20) {
                        double rad = Math.toRadians(a);
                        sl.method_65096(WARN, x + Math.cos(rad) * 2, y + 0.15, z + Math.sin(rad) * 2, 1, 0, 0, 0, 0);
                    }
                continue;
            }
            // Removal goes through the iterator so landed strikes can leave the list mid-loop.
            it.remove();
            for (int h = 0; h < 20; h++)
                sl.method_65096(class_2398.field_11207, x, y + h, z, 2, 0.15, 0.2, 0.15, 0);
            sl.method_65096(class_2398.field_11236, x, y + 0.5, z, 2, 0.5, 0.2, 0.5, 0);
            // an impact crump per strike
            sl.method_43128(null, x, y, z, XenoSounds.get("alien_sovereign_slam"),
                class_3419.field_15251, 1.5f, 1.6f);
            // Hurts every non-allied living entity in a 4 by 4 footprint from 1 below to 3 above
            // the mark, for 8, or 10 in phase 2; overlapping phase-2 strikes can each include the
            // same foe.
            for (class_1309 e : sl.method_8390(class_1309.class,
                    new class_238(x - 2, y - 1, z - 2, x + 2, y + 3, z + 2),
                    o -> o != this && !method_5722(o)))
                e.method_64420(method_48923().method_48815(this, this), 8.0f * power());
        }
    }

    /** Gravity well: a big pull-ring that drags foes in and briefly slows them. */
    public void gravityPulse() {
        // Reuses the summon action for 24 ticks. Each foe within 16 is pulled horizontally toward
        // her at 1.4 with 0.35 upward and gets a 40-tick effect at amplifier 1.
        pulses++;
        act("summon", 24);
        sound("phase", 2.0f, 1.5f);
        class_3218 sl = (class_3218) method_73183();
        ring(sl, 12.0, class_2398.field_23190);
        ring(sl, 7.0, class_2398.field_23190);
        for (class_1309 e : foes(16.0)) {
            class_243 pull = method_73189().method_1020(e.method_73189()).method_1029().method_1021(1.4);
            e.method_18800(pull.field_1352, 0.35, pull.field_1350);
            e.field_6037 = true;
            e.method_6092(new class_1293(class_1294.field_5909, 40, 1));
        }
    }

    // ────────────────────────────────────────────────────────────────── brain

    /** The boss's brain: a priority ladder over cooldown abilities — close and
        crowded = slam; far, out of sight or crowded = teleport; in sight = beam;
        then summons, orbital strikes and (phase 2) the gravity pulse; otherwise
        chase the target. */
    class BossGoal extends class_1352 {
        /**
         * Cooldowns start staggered so the first abilities come at different times; farT counts
         * consecutive ticks with the target beyond 14 blocks.
         */
        int beamCd = 80, slamCd = 60, tpCd = 140, summonCd = 200, strikeCd = 160, pulseCd = 120, farT;
        BossGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }

        @Override public boolean method_6264() { return !sleeping() && validTarget(method_5968()); }
        @Override public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 target = method_5968();
            if (target == null) return;
            // Cooldowns drop before the busy check, so they recover during casts; beamCd 200 takes
            // 200 ticks in phase 1 and 100 in phase 2.
            int delta = phase() == 2 ? 2 : 1; // phase 2 — cooldowns run twice as fast
            beamCd -= delta; slamCd -= delta; tpCd -= delta; summonCd -= delta;
            strikeCd -= delta; pulseCd -= delta;

            // While a cast runs she stays put and keeps turning toward the target, starting
            // nothing else.
            if (busy()) { method_5942().method_6340(); method_5988().method_6226(target, 20f, 20f); return; }

            double d = method_5739(target);
            boolean los = method_6057(target);
            // farT resets whenever she is within 14, so only a gap held for over 80 ticks triggers
            // the range teleport.
            farT = d > 14 ? farT + 1 : 0;

            // Branches are a priority ladder, and only the first ready one fires per tick; slam
            // needs a foe within 5 plus slack and the target closer than 6.
            if (slamCd <= 0 && foes(5.0).size() >= 1 && d < 6) {
                startSlam(); slamCd = 140;
            } else if (tpCd <= 0 && (farT > 80 || !los || foes(4.0).size() >= 2)) {
                // kept at range / out of sight / crowded: she slips somewhere she
                // gets to fight (the crowded case hops away)
                teleportStrike(target); tpCd = 200; farT = 0;
            } else if (beamCd <= 0 && los && d > 5 && d < 30) {
                // Beam needs sight and a target between 5 and 30 blocks away.
                startBeam(target); beamCd = 200;
            } else if (summonCd <= 0) {
                // Summons and strikes have no range condition, so they fire whenever their
                // cooldowns allow and nothing above is ready.
                summon(); summonCd = 420;
            } else if (strikeCd <= 0) {
                orbitalStrikes(); strikeCd = 220;
            } else if (phase() == 2 && pulseCd <= 0 && d > 8) {
                // Pulse only in phase 2 and only when the target is beyond 8.
                gravityPulse(); pulseCd = 260;
            } else if (!method_5942().method_23966() || field_6012 % 10 == 0) {
                // Fallback: re-issue the move order when method_23966 reports false, or every 10
                // ticks anyway.
                method_5942().method_6335(target, 1.0);
            }
            // Runs after every branch, including the fallback, so she keeps facing the target.
            method_5988().method_6226(target, 30f, 30f);
        }
    }

    @Override
    public boolean method_6121(class_3218 serverLevel, class_1297 target) {
        if (busy()) return false; // mid-cast — no melee on top
        boolean r = super.method_6121(serverLevel, target);
        // A landed hit counts as melee and sets an 18-turn attack action, which keeps busy() true
        // until it clears.
        if (r) { melee++; act("attack", 18); sound("attack", 2.0f, 1.0f); }
        return r;
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // these damage types always go through
        if (source.method_49708(class_8111.field_42347)) return super.method_64397(level, source, amount);
        if (source.method_49708(class_8111.field_44869)) return super.method_64397(level, source, amount);
        // while invulnerable nothing hurts her; while dormant only a player can
        if (invuln > 0 || (sleeping() && !(source.method_5529() instanceof class_1657))) {
            // Only a player attacker during invuln gets the immune message; a sleeping refusal is
            // silent.
            if (invuln > 0 && source.method_5529() instanceof class_1657 p)
                p.method_7353(class_2561.method_43471("boss.xenofall.sovereign.immune"), true);
            return false;
        }
        // A sleeping refusal above already caught any non-player attacker, so this wake comes from
        // a player's hit, and that hit still goes on to deal damage.
        if (sleeping() && source.method_5529() instanceof class_1309 living) wake(living);
        // immune to these damage types
        if (source.method_49708(class_8111.field_42340)
            || source.method_49708(class_8111.field_42342)
            || source.method_49708(class_8111.field_42344)
            || source.method_49708(class_8111.field_42353))
            return false;
        // no single hit is worth more than 40 health
        amount = Math.min(amount, 40.0f);
        // The capped amount goes through; the two damage types accepted first skip the cap, the
        // immunity and the sleep checks.
        return super.method_64397(level, source, amount);
    }

    @Override public boolean method_5747(double f, float m, class_1282 s) { return false; }
    @Override public boolean method_5753() { return true; }
    @Override public boolean method_5931() { return false; }
    @Override public boolean method_61113(class_1937 from, class_1937 to) { return false; }
    @Override public boolean method_5974(double d) { return false; }
    @Override public boolean method_5810() { return false; } // immovable object — can't be pushed around

    @Override
    protected void method_6108() {
        // Counts death ticks; effects run each tick until the 60th, when she is removed.
        field_6213++;
        if (method_73183() instanceof class_3218 sl) {
            // First tick only: sound, empty bar, and pending strikes dropped so none land after
            // death.
            if (field_6213 == 1) {
                sound("death", 5.0f, 1.0f);
                bossBar.method_5408(0);
                strikes.clear();
            }
            // stagger the blasts
            if (field_6213 % 5 == 0)
                sl.method_65096(class_2398.field_11236, method_23322(1.5), method_23318() + field_5974.method_43058() * 4, method_23325(1.5), 1, 0, 0, 0, 0);
            sl.method_65096(TURQ, method_23317(), method_23318() + 2, method_23321(), 6, 1, 2, 1, 0);
            // The big burst comes once, at the 40th tick.
            if (field_6213 == 40) {
                sl.method_65096(class_2398.field_11221, method_23317(), method_23318() + 2, method_23321(), 1, 0, 0, 0, 0);
                sl.method_65096(class_2398.field_11207, method_23317(), method_23318() + 2, method_23321(), 200, 0.5, 0.5, 0.5, 0.6);
            }
            // At 60, players within 48 get the defeat message and the bar is emptied before
            // removal.
            if (field_6213 >= 60) {
                for (class_1657 p : sl.method_18467(class_1657.class, method_5829().method_1014(48)))
                    p.method_7353(class_2561.method_43471("boss.xenofall.sovereign.defeated")
                        .method_27692(class_124.field_1065), false);
                bossBar.method_14094();
                method_5650(class_1297.class_5529.field_26998);
            }
        }
    }

    /**
     * This override also removes that player from the bar.
     */
    @Override public void method_5742(class_3222 player) { super.method_5742(player); bossBar.method_14089(player); }
    /**
     * Empties the bar before the removal reaches super, for every removal reason.
     */
    @Override public void method_5650(class_1297.class_5529 reason) { bossBar.method_14094(); super.method_5650(reason); }

    @Override
    public void method_5652(class_11372 tag) {
        super.method_5652(tag);
        tag.method_71465("Phase", phase());
        tag.method_71472("Sleeping", sleeping());
        tag.method_71472("SummonedBrute", summonedBrute);
        // Home is stored as the long from method_10063 and skipped when null; invuln and the
        // ability counters are not saved.
        if (home != null) tag.method_71466("HomePos", home.method_10063());
    }

    @Override
    public void method_5749(class_11368 tag) {
        // Missing keys leave current values, and SummonedBrute defaults to false.
        super.method_5749(tag);
        tag.method_71439("Phase").ifPresent(p -> field_6011.method_12778(PHASE, p));
        tag.method_71426("Sleeping", Codec.BOOL).ifPresent(this::setSleeping);
        summonedBrute = tag.method_71433("SummonedBrute", false);
        tag.method_71440("HomePos").ifPresent(l -> home = class_2338.method_10092(l));
        // A loaded phase 2 reapplies 0.32, because the base set only has 0.27.
        if (phase() == 2) Objects.requireNonNull(method_5996(class_5134.field_23719)).method_6192(0.32);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Death overrides everything. A non-empty action plays once, except beam, which loops for
        // the whole cast. Otherwise she walks or idles, with phase-2 variants.
        controllers.add(new AnimationController<>("main", 4, state -> {
            if (method_29504()) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("death"));
            String a = action();
            boolean p2 = phase() == 2;
            if (!a.isEmpty())
                return state.setAndContinue(a.equals("beam")
                    ? RawAnimation.begin().thenLoop("beam")
                    : RawAnimation.begin().thenPlay(a));
            // Dormant never counts as moving, so she idles while asleep.
            boolean moving = !sleeping() && Locomotion.moving(this, state, true);
            return state.setAndContinue(RawAnimation.begin().thenLoop(
                moving ? (p2 ? "walk2" : "walk") : (p2 ? "idle2" : "idle")));
        }));
        // This controller's state always stops, so it shows only the triggerable hurt clip.
        controllers.add(new AnimationController<>("reaction", 0, state -> PlayState.STOP)
            .triggerableAnim("hurt", RawAnimation.begin().thenPlay("hurt")));
    }
}
