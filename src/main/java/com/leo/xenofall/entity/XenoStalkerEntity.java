/*
 * Hostile ground mob that hides behind a synced cloak flag until its target is within REVEAL
 * blocks or it has been hit; when a nearby target makes it uncloak, it shrieks and gets a short
 * speed boost. Each server tick first chooses between standing and crouching by testing the
 * standing box for collisions at its position and a little ahead, waiting a short while before
 * standing up. The tick then recomputes the cloak and halts navigation while a player target is
 * looking at it. The pose feeds method_55694 for the box and eye height, the damage hook uses
 * crouching to dodge one damage type, and the client animations read CLOAKED, SHRIEK and the pose.
 */
package com.leo.xenofall.entity;

import com.leo.xenofall.XenoSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_14;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1950;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The predator. Stays cloaked until its target comes within reach or it is
 * hurt, crouches under low ceilings, and stops moving while cloaked and
 * watched by its target.
 */
public class XenoStalkerEntity extends class_1588 implements GeoEntity {
    private static final class_2940<Boolean> CLOAKED = class_2945.method_12791(XenoStalkerEntity.class, class_2943.field_13323);
    /**
     * Counter bumped on each reveal shriek, so the client sees every one by comparing it with
     * lastShriek.
     */
    private static final class_2940<Integer> SHRIEK = class_2945.method_12791(XenoStalkerEntity.class, class_2943.field_13327);
    /**
     * Reveal distance in blocks; it is compared squared (49) with the target's squared distance.
     */
    public static final double REVEAL = 7.0;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Set to 100 on the server by each hit that lands and counted down once per tick; while it is
     * above 0 the cloak stays off.
     */
    private int revealTicks;
    private int lastShriek;
    private int shriekUntil;
    public static final float CROUCH_HEIGHT = 1.7f;
    /**
     * Consecutive crouched ticks with room to stand; every real pose change through crouch resets
     * it.
     */
    private int roomTicks;

    public XenoStalkerEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 12;
        method_5996(class_5134.field_47761).method_6192(1.0);
    }

    public boolean isCrouched() { return method_18376() == class_4050.field_18081; }

    // Crouching shrinks the box to CROUCH_HEIGHT; every pose gets its own eye height.
    @Override
    protected class_4048 method_55694(class_4050 pose) {
        // Crouched, the box keeps its width, is 1.7 high and has its eyes at 1.45; every other
        // pose keeps the base size with its eyes at 2.45.
        class_4048 base = super.method_55694(pose);
        return pose == class_4050.field_18081
            ? class_4048.method_18384(base.comp_2185(), CROUCH_HEIGHT).method_55685(CROUCH_HEIGHT - 0.25f)
            : base.method_55685(2.45f);
    }

    /**
     * The standing box, shifted {@code ahead} blocks along the horizontal
     * motion and shrunk slightly so touching faces don't count.
     */
    private class_238 standingBox(double ahead) {
        // Uses super's standing size rather than the current pose, so a crouched stalker tests the
        // full-height box it would need to stand.
        class_4048 standing = super.method_55694(class_4050.field_18076);
        class_243 v = method_18798();
        double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        // Unit horizontal direction times ahead; below a horizontal speed of 0.001 the box stays
        // in place. For example, velocity (0.2, 0, 0) with ahead 0.45 gives fx 0.45 and fz 0.
        double fx = horizontal > 0.001 ? v.field_1352 / horizontal * ahead : 0;
        double fz = horizontal > 0.001 ? v.field_1350 / horizontal * ahead : 0;
        // Shrinks the box by 0.001 so that a box resting flush against a ceiling or wall is not
        // counted as blocked.
        return standing.method_30231(method_23317() + fx, method_23318(), method_23321() + fz).method_1011(0.001);
    }

    /** True if the box collides with anything. */
    private boolean blocked(class_238 box) {
        // method_8587 reports empty space, so the negation means something intersects the box.
        return !method_73183().method_8587(this, box);
    }

    private void crouch(boolean crouched) {
        // Does nothing when the stalker is already in the requested pose, so roomTicks is only
        // reset on a real change.
        if (crouched == isCrouched()) return;
        method_18380(crouched ? class_4050.field_18081 : class_4050.field_18076);
        roomTicks = 0;
    }

    // Ground navigation whose node maker forces one node size to 2 after each init.
    @Override
    protected class_1408 method_5965(class_1937 level) {
        // Anonymous navigation subclass that replaces the node maker every time a path finder is
        // built.
        return new class_1409(this, level) {
            @Override
            protected class_13 method_6336(int range) {
                field_6678 = new class_14() {
                    @Override
                    public void method_12(class_1950 region, class_1308 mob) {
                        super.method_12(region, mob);
                        // Runs after super, so the value 2 overwrites whatever init computed.
                        field_30 = 2;
                    }
                };
                // method_15(true) is applied to the new node maker before the path finder wraps it
                // with the given range.
                field_6678.method_15(true);
                return new class_13(field_6678, range);
            }
        };
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 44)
            .method_26868(class_5134.field_23721, 7)
            .method_26868(class_5134.field_23719, 0.31)
            .method_26868(class_5134.field_23724, 4)
            .method_26868(class_5134.field_23717, 32)
            .method_26868(class_5134.field_23718, 0.3);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Spawns cloaked; the first tick reveals it at once if a target is already close.
        builder.method_56912(CLOAKED, true);
        builder.method_56912(SHRIEK, 0);
    }

    /** True while camouflaged (the client reads the data; same answer both sides). */
    public boolean isCloaked() { return field_6011.method_12789(CLOAKED); }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new class_1366(this, 1.15, false));
        field_6201.method_6277(5, new class_1394(this, 0.7));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 16.0f));
        field_6201.method_6277(7, new class_1376(this));
        field_6185.method_6277(1, new class_1399(this).method_6318());
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Watched means the player's view direction lies inside a cone around the line to the
     * stalker's eyes and the player can see it. The cosine threshold is 0.975 (about 12.8 degrees)
     * up to 8 blocks, then narrows with distance: at 16 blocks it is 1 - 0.025/2 = 0.9875, about 9
     * degrees.
     */
    private static boolean watched(class_1309 watcher, class_1297 stalker) {
        class_243 view = watcher.method_5828(1).method_1029();
        class_243 to = stalker.method_33571().method_1020(watcher.method_33571());
        return view.method_1026(to.method_1029()) > 1.0 - 0.025 / Math.max(1.0, to.method_1033() / 8.0) && watcher.method_6057(stalker);
    }

    /** Crouches or stands up depending on headroom, then updates the cloak. */
    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs on the server only; the client just reads the synced data.
        if (method_73183().method_8608()) return;

        // A dead stalker keeps whatever pose it had.
        if (!method_29504()) {
            if (!isCrouched()) {
                // Also probe ahead so it ducks before walking under a ceiling.
                if (blocked(standingBox(0)) || blocked(standingBox(0.45))) crouch(true);
            } else if (blocked(standingBox(0).method_1009(0.15, 0, 0.15)) || blocked(standingBox(0.45))) {
                roomTicks = 0;
            } else if (++roomTicks > 8) {
                // Reached on the ninth clear tick in a row; any blocked tick restarts the count.
                crouch(false);
            }
        }

        class_1309 target = method_5968();
        // Counts down even with no target, so a hit keeps the cloak off for 100 ticks after the
        // last hit that landed.
        if (revealTicks > 0) revealTicks--;
        // Cloak unless the target is within REVEAL blocks or it was hurt recently.
        boolean withinReach = target != null && method_5858(target) < REVEAL * REVEAL;
        // For example, a target 6 blocks away (36 < 49) means no cloak; a target 10 blocks away
        // after a hit 30 ticks ago still leaves it uncloaked until revealTicks reaches 0.
        boolean shouldCloak = !withinReach && revealTicks == 0;
        // Acts only when the value changes, so the sounds and the shriek fire once per transition.
        if (shouldCloak != isCloaked()) {
            field_6011.method_12778(CLOAKED, shouldCloak);
            if (!shouldCloak) {
                // Uncloaking from a hit alone gives no shriek; only a target within reach triggers
                // it.
                if (withinReach) {
                    // Reveal shriek with a short speed burst.
                    field_6011.method_12778(SHRIEK, field_6011.method_12789(SHRIEK) + 1);
                    method_5783(XenoSounds.get("xeno_stalker_shriek"), 1.6f, 0.9f + field_5974.method_43057() * 0.15f);
                    // The effect lasts 50 ticks at amplifier 1, with both flags off.
                    method_6092(new class_1293(class_1294.field_5904, 50, 1, false, false));
                }
            } else {
                method_5783(XenoSounds.get("xeno_stalker_cloak"), 0.7f, 1);
            }
        }
        // While cloaked and watched by its target, it stops moving.
        if (isCloaked() && target instanceof class_1657 p && !p.method_68878() && watched(p, this)) {
            method_5942().method_6340();
        }
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Checked on both sides. Only the server changes the pose, but a crouched stalker refuses
        // this damage by returning false, so revealTicks is not set.
        if (source.method_49708(class_8111.field_42340)) {
            // Ducks this damage type; while crouched it takes none of it.
            if (!method_73183().method_8608()) crouch(true);
            if (isCrouched()) return false;
        }
        // Only hits that super reports as landed, and only on the server, start the 100-tick
        // reveal.
        boolean hit = super.method_64397(level, source, amount);
        if (hit && !method_73183().method_8608()) revealTicks = 100;
        return hit;
    }

    @Override
    public boolean method_5757() {
        // Never counts as stuck in a wall while crouched.
        return !isCrouched() && super.method_5757();
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        boolean hit = super.method_6121(level, target);
        // The sound plays only when the melee hit lands, with a pitch from 0.9 to 1.1.
        if (hit) method_5783(XenoSounds.get("xeno_stalker_attack"), 1.2f, 0.9f + field_5974.method_43057() * 0.2f);
        return hit;
    }

    @Override
    protected class_3414 method_5994() { return XenoSounds.get("xeno_stalker_ambient"); }
    @Override
    protected class_3414 method_6011(class_1282 source) { return XenoSounds.get("xeno_stalker_hurt"); }
    @Override
    protected class_3414 method_6002() { return XenoSounds.get("xeno_stalker_death"); }
    /**
     * Sounds are quieter while cloaked.
     */
    @Override
    protected float method_6107() { return isCloaked() ? 0.55f : 1.0f; }
    @Override
    public int method_5970() { return 180; }
    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Step volume is 0.15 while cloaked and 0.35 when revealed, with a pitch from 0.9 to 1.1.
        method_5783(XenoSounds.get("xeno_stalker_step"), isCloaked() ? 0.15f : 0.35f, 0.9f + field_5974.method_43057() * 0.2f);
    }

    /**
     * The distance argument is ignored; whether the stalker may despawn depends only on
     * method_5947.
     */
    @Override
    public boolean method_5974(double distance) { return !method_5947(); }

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation SHRIEK_A = RawAnimation.begin().thenPlay("shriek");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation CROUCH_IDLE = RawAnimation.begin().thenLoop("crouch_idle");
    private static final RawAnimation CROUCH_WALK = RawAnimation.begin().thenLoop("crouch_walk");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Uses 5-tick transitions; Locomotion.moving decides whether it is moving, and the pose
        // picks the crouched or standing clip.
        controllers.add(new AnimationController<>("locomotion", 5, state -> {
            if (method_29504()) return state.setAndContinue(DEATH);
            boolean moving = Locomotion.moving(this, state, true);
            if (isCrouched()) return state.setAndContinue(moving ? CROUCH_WALK : CROUCH_IDLE);
            return state.setAndContinue(moving ? WALK : IDLE);
        }));
        controllers.add(new AnimationController<>("action", 3, state -> {
            int shriek = field_6011.method_12789(SHRIEK);
            // A new shriek opens a 24-tick window and resets the controller so the clip plays from
            // its start; a change in SHRIEK of any size counts once.
            if (shriek != lastShriek) { lastShriek = shriek; shriekUntil = field_6012 + 24; state.controller().reset(); }
            if (method_29504()) return software.bernie.geckolib.animation.object.PlayState.STOP;
            // The order of checks sets precedence: shriek first, then attack, then hurt.
            if (field_6012 < shriekUntil) return state.setAndContinue(SHRIEK_A);
            if (field_6252) return state.setAndContinue(ATTACK);
            if (field_6235 > 0) return state.setAndContinue(HURT);
            // Resetting while idle makes the next clip start from its first frame.
            state.controller().reset();
            return software.bernie.geckolib.animation.object.PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
