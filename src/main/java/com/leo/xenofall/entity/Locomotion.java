package com.leo.xenofall.entity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1309;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.state.AnimationTest;

/**
 * Shared movement-animation logic for the mobs' walk cycle.
 *
 * The moving gate is hysteretic on the limb swing speed: an idle mob starts moving only above START, and a
 * moving mob stays moving until it drops to STOP or below, so near-zero frames don't flicker to idle.
 *
 * It also drives speed sync: the walk clip speed is scaled by the swing relative to REF_SWING (clamped).
 *
 * State is kept in a WeakHashMap keyed by entity instance, so entities never share a single flag.
 */
public final class Locomotion {
    /** Reference walk swing the walk clip is authored at. */
    public static final float REF_SWING = 0.45F;
    /** Swing threshold to BEGIN moving when the mob is currently idle. */
    public static final float START = 0.06F;
    /** Speed threshold below which a currently-moving mob is considered stopped (hysteresis). */
    public static final float STOP = 0.02F;

    private Locomotion() {}

    /** Anim-speed multiplier for a given horizontal swing, clamped to 0.55..2.2. */
    public static double walkSpeed(float swing) {
        // Swing 0.45 gives 1.0 and 0.9 gives 2.0. 0.1 clamps up to 0.55 and 1.2 clamps down to
        // 2.2.
        return Math.max(0.55, Math.min(2.2, Math.abs(swing) / REF_SWING));
    }

    /** Per-entity moving flag, hysteretic on swing. Key by instance so entities don't share state. */
    private static final Map<Object, Boolean> MOVING = new WeakHashMap<>();

    /**
     * Compute and apply a walk/swim state. Records whether this entity is currently moving — readable via
     * {@link #isMovingNow(Object)}. If {@code scaleSpeed}, also scales the current animation's speed by
     * cadence; otherwise the speed is reset to 1.
     */
    public static <T extends GeoAnimatable> boolean moving(Object mob, AnimationTest<T> test, boolean scaleSpeed) {
        // Anything not a class_1309 reads 0, so it never counts as moving.
        float s = mob instanceof class_1309 le ? Math.abs(le.field_42108.method_48566()) : 0.0F;
        boolean was = MOVING.getOrDefault(mob, false);
        // Swing between 0.02 and 0.06 keeps the previous state.
        boolean now = was ? s > STOP : s > START;
        // Written only on change, so an entity that has only been idle never gets an entry.
        if (now != was) MOVING.put(mob, now);
        // Reset to 1 when idle or when not scaling, so an old cadence does not linger.
        test.controller().setAnimationSpeed(now && scaleSpeed ? walkSpeed(s) : 1.0);
        return now;
    }

    public static boolean isMovingNow(Object mob) {
        // False for any entity not yet passed to moving.
        return MOVING.getOrDefault(mob, false);
    }
}
