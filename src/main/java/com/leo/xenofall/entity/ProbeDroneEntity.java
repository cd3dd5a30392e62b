/*
 * Hostile flying mob that hovers near a remembered home point. When it has a target it orbits it,
 * scans it for 40 visible ticks, calls nearby allies onto it through alarm, then fires plasma
 * shots on a cooldown. Server-side goals write two synced values, SCANNING and SHOTS, which the
 * client reads for the teal scan particles in the tick and for the GeckoLib animation controllers.
 * home is fixed on the first server tick unless it was loaded from saved data or set through
 * setHome, and both HoverGoal and FlightSafety use it. Movement targets pass through
 * FlightSafety.reachable before they reach the move control.
 */
package com.leo.xenofall.entity;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.alien.AlienGadgets;

import java.util.EnumSet;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1331;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3763;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Hovering scout drone: scans its target, marks it and sets nearby allies on
 * it, then shoots.
 */
public class ProbeDroneEntity extends class_1588 implements GeoEntity {
    /**
     * Synced flag that is true during ProbeGoal's scan phase; on the client it drives the scan
     * particles and the SCAN animation.
     */
    private static final class_2940<Boolean> SCANNING = class_2945.method_12791(ProbeDroneEntity.class, class_2943.field_13323);
    /**
     * A counter rather than a flag: each shot adds one, so the client can detect every shot, even
     * two in a row, by comparing it with lastShot.
     */
    private static final class_2940<Integer> SHOTS = class_2945.method_12791(ProbeDroneEntity.class, class_2943.field_13327);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Anchor for hovering; it is null until the first server tick after spawning, or after loading
     * a save that has no "Home" key.
     */
    private class_2338 home;
    private final FlightSafety.Tracker flight = new FlightSafety.Tracker();

    public ProbeDroneEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
        // Flight move control, with gravity turned off from the start; method_6108 turns gravity
        // back on when the drone is dying.
        this.field_6207 = new class_1331(this, 10, true);
        this.field_6194 = 8;
        this.method_5875(true);
    }

    /**
     * Attribute defaults; the value given for field_23721 (3) is also read as the damage of each
     * plasma shot in ProbeGoal.
     */
    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 14)
            .method_26868(class_5134.field_23720, 0.45)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23721, 3)
            .method_26868(class_5134.field_23717, 24)
            .method_26868(class_5134.field_23724, 2);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        class_1407 nav = new class_1407(this, level);
        nav.method_70687(false);
        nav.method_6354(true);
        return nav;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The defaults are not scanning and zero shots, which matches lastShot's initial 0, so no
        // shoot pose plays on spawn.
        builder.method_56912(SCANNING, false);
        builder.method_56912(SHOTS, 0);
    }

    public boolean isScanning() { return field_6011.method_12789(SCANNING); }

    @Override
    protected void method_5959() {
        // Lower numbers win: ProbeGoal at 1 takes movement and look whenever there is a target, so
        // HoverGoal at 5 only runs while idle. The field_6185 list supplies the target that both
        // goals read through method_5968.
        field_6201.method_6277(1, new ProbeGoal());
        field_6201.method_6277(5, new HoverGoal());
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f));
        field_6185.method_6277(1, new class_1399(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Home is captured once, on the server; a value already set by method_5749 or setHome is
        // kept.
        if (!method_73183().method_8608() && home == null) home = method_24515();
        // FlightSafety receives the home every server tick while the drone is alive; dead drones
        // skip it so they can fall.
        if (!method_73183().method_8608() && !method_29504()) flight.tick(this, home);
        // On the client, every second tick while SCANNING and when ParticleGate.near allows, one
        // particle spawns within ±0.15 blocks horizontally and 0.1 below the drone, moving down at
        // 0.2.
        if (method_73183().method_8608() && isScanning() && field_6012 % 2 == 0 && ParticleGate.near(this)) {
            method_73183().method_8406(AlienGadgets.TEAL,
                method_23317() + (field_5974.method_43058() - 0.5) * 0.3, method_23318() - 0.1,
                method_23321() + (field_5974.method_43058() - 0.5) * 0.3, 0, -0.2, 0);
        }
    }

    @Override
    protected void method_6108() {
        // Drop out of the air once dying.
        method_5875(false);
        super.method_6108();
    }

    /**
     * No fall damage and no fall or step handling; this still matters after death, when gravity is
     * back on.
     */
    @Override
    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) { return false; }
    @Override
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 pos) {}
    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {}

    @Override
    protected class_3414 method_5994() { return XenoSounds.get("probe_drone_ambient"); }
    @Override
    protected class_3414 method_6011(class_1282 source) { return XenoSounds.get("probe_drone_hurt"); }
    @Override
    protected class_3414 method_6002() { return XenoSounds.get("probe_drone_death"); }
    @Override
    public int method_5970() { return 120; }
    @Override
    protected float method_6107() { return 0.7f; }

    /**
     * The distance argument is ignored; whether the drone may despawn depends only on method_5947.
     */
    @Override
    public boolean method_5974(double distance) { return !method_5947(); }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        // Stored as one packed long; it is skipped when null, so after loading the drone takes a
        // new home from its position on the next tick.
        if (home != null) view.method_71466("Home", home.method_10063());
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        // A missing key leaves home unchanged, which is null for a fresh entity.
        view.method_71440("Home").ifPresent(v -> home = class_2338.method_10092(v));
    }

    /** Drifts to random points around home while it has no target. */
    class HoverGoal extends class_1352 {
        /**
         * Target point chosen by the last start; null once the goal stops.
         */
        class_243 dest;
        /**
         * Ticks left before giving up on dest; counts down from 200.
         */
        int time;
        HoverGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405)); }

        @Override public boolean method_6264() {
            // With no target, only about one check in 30 starts a drift, so the drone pauses
            // between moves.
            return ProbeDroneEntity.this.method_5968() == null && field_5974.method_43048(30) == 0;
        }
        @Override public boolean method_6266() {
            // Continues until the drone is within 1 block (squared distance 1), the 200 ticks run
            // out, a target appears or dest is null.
            return dest != null && time > 0 && ProbeDroneEntity.this.method_5968() == null
                && ProbeDroneEntity.this.method_5707(dest) > 1;
        }
        @Override public boolean method_38846() { return true; }
        @Override public void method_6269() {
            // Centres on home, or on the current block if home is not set yet.
            class_2338 c = home != null ? home : method_24515();
            double a = field_5974.method_43058() * Math.PI * 2;
            // Polar offset with an angle from 0 to 2π and a radius from 3 to just under 12 blocks;
            // for example, angle 0 and radius 5 from a home at x=100, z=40 gives x=105, z=40.
            double r = 3 + field_5974.method_43058() * 9;
            int x = (int) (c.method_10263() + Math.cos(a) * r), z = (int) (c.method_10260() + Math.sin(a) * r);
            // Surface height of the chosen column from the heightmap, capped at home+4 so that a
            // tall column cannot lift the drone far above home.
            int groundY = Math.min(method_73183().method_8624(class_2902.class_2903.field_13197, x, z), c.method_10264() + 4);
            // Height is max(groundY, home-2) + 2 + [0,3); e.g. home 64 over ground at 60 gives 64 to
            // 67, and ground at 80 (capped to 68) gives 70 to 73.
            dest = FlightSafety.reachable(ProbeDroneEntity.this, x + 0.5, Math.max(groundY, c.method_10264() - 2) + 2 + field_5974.method_43058() * 3, z + 0.5);
            // Limits each drift to 200 ticks.
            time = 200;
        }
        @Override public void method_6270() { dest = null; }
        @Override public void method_6268() {
            time--;
            if (dest != null) method_5962().method_6239(dest.field_1352, dest.field_1351, dest.field_1350, 0.6);
            // The collision is only checked every tenth tick, so brief bumps are tolerated;
            // setting time to 0 makes method_6266 fail, and the stop method then clears dest.
            if (field_5976 && time % 10 == 0) time = 0; // give up on this spot when pressed against a wall
        }
    }

    /** Orbits the target, scans it and raises the alarm, then keeps firing at it. */
    public class ProbeGoal extends class_1352 {
        /**
         * scan counts visible ticks toward 40. cooldown counts down to the next shot and keeps
         * going below zero while the target is hidden, so a shot follows as soon as the target is
         * seen again.
         */
        int scan, cooldown;
        boolean scanned;
        /**
         * Orbit angle in radians; it grows by 0.025 per tick, so a full circle takes about 251
         * ticks.
         */
        double orbit;
        /**
         * Claims both movement and look, so HoverGoal and the look goal cannot run alongside it.
         */
        ProbeGoal() { method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406)); }

        @Override
        public boolean method_6264() {
            // The goal's default continuation check also calls this method, so the goal ends when
            // the target dies or becomes a player that matches method_68878 or method_7325.
            class_1309 t = method_5968();
            return t != null && t.method_5805()
                && (!(t instanceof class_1657 p) || (!p.method_68878() && !p.method_7325()));
        }
        /**
         * Each new engagement restarts the scan and the 20-tick delay before the first shot; the
         * orbit starts at a random angle in [0, 6.28).
         */
        @Override
        public void method_6269() { scan = 0; scanned = false; cooldown = 20; orbit = field_5974.method_43058() * 6.28; }
        /**
         * Clears the scan pose if the goal ends mid-scan.
         */
        @Override
        public void method_6270() { field_6011.method_12778(SCANNING, false); }
        /**
         * Asks to be ticked every game tick, so the 40-tick scan and the cooldowns count game
         * ticks.
         */
        @Override
        public boolean method_38846() { return true; }

        @Override
        public void method_6268() {
            class_1309 t = method_5968();
            if (t == null) return;
            method_5988().method_6226(t, 30, 30);
            orbit += 0.025;
            // The hover point lies 7 blocks out on the orbit circle and 3.2 blocks above the
            // target's feet, and FlightSafety.reachable adjusts it before the move control gets
            // it.
            class_243 hover = FlightSafety.reachable(ProbeDroneEntity.this,
                t.method_23317() + Math.cos(orbit) * 7, t.method_23318() + 3.2, t.method_23321() + Math.sin(orbit) * 7);
            method_5962().method_6239(hover.field_1352, hover.field_1351, hover.field_1350, 0.9);

            boolean see = method_6057(t);
            if (!scanned) {
                // The scan only advances with line of sight; scan is not reset when sight is lost,
                // so interrupted scans add up.
                if (!see) return;
                // On the first visible tick of a scan, SCANNING is raised and the scan sound plays
                // once.
                if (scan == 0) { field_6011.method_12778(SCANNING, true); method_5783(XenoSounds.get("probe_drone_scan"), 1, 1); }
                // On the 40th visible tick the scan completes, and alarm fires once per
                // engagement.
                if (++scan >= 40) {
                    scanned = true;
                    field_6011.method_12778(SCANNING, false);
                    alarm(t);
                }
                // No firing while scanning; cooldown is left untouched until the scan is done.
                return;
            }

            // After the scan, cooldown falls every tick, but a shot also needs sight and a squared
            // distance under 400, that is within 20 blocks. With cooldown at 20 when the scan
            // ends, the first shot comes 20 ticks later at the earliest.
            if (--cooldown <= 0 && see && method_5858(t) < 400) {
                // The next shot comes 50 to 69 ticks later.
                cooldown = 50 + field_5974.method_43048(20);
                // Bumps the synced counter so the client plays the shoot pose.
                field_6011.method_12778(SHOTS, field_6011.method_12789(SHOTS) + 1);
                class_243 from = method_73189().method_1031(0, 0.4, 0);
                // Aims from 0.4 above method_73189 toward a point 0.5 below the target's eye; dir
                // is not normalised, so its length is the distance.
                class_243 dir = t.method_33571().method_1023(0, 0.5, 0).method_1020(from);
                // Damage comes from the attribute set in attributes(), and the drone is passed in
                // as the shooter.
                AlienGadgets.PlasmaPistol.fire(method_73183(), ProbeDroneEntity.this, from, dir, (float) method_45325(class_5134.field_23721), 1.6f);
            }
        }
    }

    /**
     * Replaces the hover anchor, which is then saved with the entity.
     */
    public void setHome(class_2338 pos) { this.home = pos; }

    /** Marks the prey and sets nearby allies without a target on it. */
    public void alarm(class_1309 prey) {
        // The effect lasts 200 ticks at amplifier 0, with both flags false.
        prey.method_6092(new class_1293(class_1294.field_5912, 200, 0, false, false));
        method_5783(XenoSounds.get("probe_drone_alert"), 1.4f, 1);
        // Searches the drone's bounds grown by 24 blocks on each side, keeping only the three
        // listed kinds.
        for (class_1308 m : method_73183().method_8390(class_1308.class,
                method_5829().method_1014(24), e ->
                    e instanceof XenoStalkerEntity || e instanceof SkitterlingEntity || e instanceof class_3763)) {
            // Allies that already have a target keep it.
            if (m.method_5968() == null) m.method_5980(prey);
        }
    }

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation SCAN = RawAnimation.begin().thenLoop("scan");
    /**
     * SHOOT and HURT play once; DEATH plays and holds its last frame.
     */
    private static final RawAnimation SHOOT = RawAnimation.begin().thenPlay("shoot");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");

    // Watcher so a shot fires the shoot pose exactly once.
    private int lastShot;
    /**
     * Client age until which the shoot pose is shown: 8 ticks past the tick on which the counter
     * changed.
     */
    private int shotUntil;

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses a 6-tick transition, and the death clip overrides everything else.
        controllers.add(new AnimationController<>("hover", 6, state -> {
            if (method_29504()) return state.setAndContinue(DEATH);
            // Always hovering; just swap scan pose.
            return state.setAndContinue(isScanning() ? SCAN : IDLE);
        }));
        controllers.add(new AnimationController<>("action", 1, state -> {
            int shots = field_6011.method_12789(SHOTS);
            // Any change in SHOTS, even by several at once, opens one 8-tick shoot window and
            // resets the controller so the clip plays from its start.
            if (shots != lastShot) { lastShot = shots; shotUntil = field_6012 + 8; state.controller().reset(); }
            // When the drone is dead this controller stops, leaving the hover controller's death
            // clip showing.
            if (method_29504()) return software.bernie.geckolib.animation.object.PlayState.STOP;
            if (field_6012 < shotUntil) return state.setAndContinue(SHOOT);
            // HURT shows while field_6235 is positive.
            if (field_6235 > 0) return state.setAndContinue(HURT);
            // Resetting while idle makes the next SHOOT or HURT start from its first frame.
            state.controller().reset();
            return software.bernie.geckolib.animation.object.PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
