/*
 * Defines a small hostile mob that climbs walls and leaps. Each server tick copies its
 * wall-collision flag into the synced CLIMBING value, which the climbing check and both animation
 * controllers read. The same tick plays a leap sound once per take-off while it has a target. A
 * wall-pathing navigator and the goals in method_5959 drive movement. Two GeckoLib controllers run
 * side by side: one picks the movement loops, and the other plays one-shot attack and hurt clips
 * over them.
 */
package com.leo.xenofall.entity;

import com.leo.xenofall.XenoSounds;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1359;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1410;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/** Skitterling — a nimble wall-crawling mob that leaps and swarms. Synced CLIMBING state drives
 *  the climb animation. */
public class SkitterlingEntity extends class_1588 implements GeoEntity {

    /**
     * Synced boolean that only the server writes (in method_5773) and both sides read, so the
     * client animations see climbing without running the collision check themselves.
     */
    private static final class_2940<Boolean> CLIMBING =
            class_2945.method_12791(SkitterlingEntity.class, class_2943.field_13323);

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers CLIMBING so it exists from spawn; false keeps a fresh mob on ground animations
        // until the server's first tick.
        builder.method_56912(CLIMBING, false);
    }

    public boolean isClimbing() { return this.field_6011.method_12789(CLIMBING); }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /** Server-side latch to fire a single leap sound at launch. */
    private boolean wasOnGround = true;

    public SkitterlingEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.field_6194 = 3;
    }

    /**
     * Starts from the hostile-mob defaults and overrides four attributes; the mutant classes use
     * the same pattern with larger numbers.
     */
    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 8.0)
                .method_26868(class_5134.field_23721, 2.0)
                .method_26868(class_5134.field_23719, 0.34)
                .method_26868(class_5134.field_23717, 20.0);
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        return new class_1410(this, level); // pathfinds up walls
    }

    @Override
    public boolean method_6101() { return isClimbing(); } // isClimbing() already requires an active wall horizontal collision

    /**
     * Lower numbers are preferred when goals compete, so the leap at 2 is tried ahead of the melee
     * goal at 3 and the wandering and looking goals at 5 to 7.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1359(this, 0.4F));
        this.field_6201.method_6277(3, new class_1366(this, 1.2D, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this).method_6318());
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The client returns here, so CLIMBING reaches clients only through sync.
        if (this.method_73183().method_8608()) return;

        // Rewritten every tick, so climbing ends on the first tick the mob is no longer against a
        // wall.
        this.field_6011.method_12778(CLIMBING, this.field_5976);

        // Server: fire a leap sound on each take-off (airborne while targeting).
        if (wasOnGround && !this.method_24828() && this.method_5968() != null && this.method_18798().field_1351 > 0.2) {
            // Volume 0.6; with method_43057 giving a float in [0,1), pitch falls between 0.9 and
            // just under 1.2.
            this.method_5783(XenoSounds.get("skitterling_leap"), 0.6F, 0.9F + this.field_5974.method_43057() * 0.3F);
        }
        // Updated after the check, so the sound needs a grounded tick followed by an airborne one,
        // and a long airborne stretch plays it only once.
        wasOnGround = this.method_24828();
    }

    /**
     * Returning false skips fall handling, so the mob takes no fall damage.
     */
    @Override public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) { return false; }

    @Override protected class_3414 method_5994() { return XenoSounds.get("skitterling_ambient"); }
    @Override protected class_3414 method_6011(class_1282 damageSource) { return XenoSounds.get("skitterling_hurt"); }
    @Override protected class_3414 method_6002() { return XenoSounds.get("skitterling_death"); }
    @Override public int method_5970() { return 140; }
    @Override protected float method_6107() { return 0.6F; }
    /**
     * Ignores pos and state, so every step plays the same sound at volume 0.12 and pitch 1.8
     * whatever the block.
     */
    @Override protected void method_5712(class_2338 pos, class_2680 state) { this.method_5783(class_3417.field_14760, 0.12F, 1.8F); }

    /**
     * The distance argument is unused: whether the mob may despawn depends only on method_5947
     * being false.
     */
    @Override
    public boolean method_5974(double distanceSquared) { return !method_5947(); }

    // ---- Animations (asset animation names: idle/walk/attack/leap/climb/hurt/death) ----
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation LEAP = RawAnimation.begin().thenPlay("leap");
    private static final RawAnimation CLIMB = RawAnimation.begin().thenLoop("climb");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The first matching check wins, with a 3-tick blend between clips: death, then climbing
        // while airborne, then rising, then walk or idle.
        controllers.add(new AnimationController<>("locomotion", 3, state -> {
            if (this.method_29504()) return state.setAndContinue(DEATH);
            if (isClimbing() && !this.method_24828()) return state.setAndContinue(CLIMB);
            // For example, airborne and not climbing at vertical speed 0.1 gives LEAP; falling at
            // -0.3 drops through to WALK or IDLE.
            if (!this.method_24828() && !isClimbing() && this.method_18798().field_1351 > 0.05) return state.setAndContinue(LEAP);
            return state.setAndContinue(Locomotion.moving(this, state, true) ? WALK : IDLE);
        }));
        controllers.add(new AnimationController<>("action", 2, state -> {
            if (this.method_29504()) return PlayState.STOP; // death is held by locomotion
            if (this.field_6252) return state.setAndContinue(ATTACK);
            if (this.field_6235 > 0) return state.setAndContinue(HURT);
            // Resetting while idle makes the next attack or hurt clip start from its beginning.
            state.controller().reset();
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
