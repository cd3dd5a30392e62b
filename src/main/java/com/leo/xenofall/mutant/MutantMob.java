/*
 * Abstract base for the mutant mobs. It builds the shared goal set: melee chase, wander, look,
 * retaliate and target players. It also adds sun burning gated by a world setting, sounds looked
 * up as sid plus a suffix, and two GeckoLib controllers. Subclasses pass sid through the
 * constructor and tune behaviour by overriding attackInterval, chaseSpeed and burnsInDay.
 * burnsInDay is read on every method_6007 call; the other two are read where the goals use them.
 */
package com.leo.xenofall.mutant;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.entity.Locomotion;

import net.minecraft.class_12206;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared base for the mutant mobs. Provides the two-layer GeckoLib setup (a
 * looping locomotion layer + an action layer for hurt/attack), ambient/hurt/death/step
 * sounds keyed off the mob id, and burning in daylight.
 */
public abstract class MutantMob extends class_1588 implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** Animation + sound key prefix (e.g. {@code "mutant_zombie"}). */
    protected final String sid;

    protected MutantMob(class_1299<? extends class_1588> type, class_1937 level, String sid) {
        super(type, level);
        // sid must match the keys registered in XenoSounds and the animation names, for example
        // "mutant_zombie" gives "mutant_zombie_hurt".
        this.sid = sid;
    }

    // ---- tuning hooks ----
    /** ticks between melee hits. */
    protected int attackInterval() { return 20; }
    /** melee chase speed. */
    protected double chaseSpeed() { return 1.0; }
    /** whether daylight sets the mob on fire. */
    protected boolean burnsInDay() { return true; }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Anonymous melee goal whose method_28349 override feeds attackInterval() through
        // method_38847 each time it is called, so subclasses set the hit spacing without a goal
        // class of their own.
        this.field_6201.method_6277(2, new class_1366(this, chaseSpeed(), false) {
            @Override
            protected int method_28349() { return method_38847(attackInterval()); }
        });
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        // Target goals: class_1399 at priority 1 runs ahead of class_1400 hunting players at
        // priority 2.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    /** vanilla's sun-burn condition, only when the {@link class_12206#field_64335} setting is on. */
    private boolean xenoSunBurnTick() {
        if (this.method_73183().method_8608()) return false;
        // The setting is looked up for this mob's own position, so it can differ by location.
        if (!(Boolean) this.method_73183().method_75728().method_75695(class_12206.field_64335, this.method_73189())) return false;
        float brightness = this.method_5718();
        class_2338 pos = class_2338.method_49637(this.method_23317(), this.method_23320(), this.method_23321());
        boolean wet = this.method_5721() || this.field_27857 || this.field_28628;
        // Random gate: at brightness 1.0 the bound is (1.0 - 0.4) * 2 = 1.2, so a roll under 1.2 /
        // 30 ignites, about 4% per call. At 0.6 it drops to about 1.3%, and 0.5 or below never
        // burns.
        return brightness > 0.5f
                && this.field_5974.method_43057() * 30.0f < (brightness - 0.4f) * 2.0f
                && !wet
                && this.method_73183().method_8311(pos);
    }

    @Override
    public void method_6007() {
        // Burning also requires an empty method_6118(field_6169) stack; the check runs before the
        // inherited method_6007.
        if (burnsInDay() && this.method_5805() && xenoSunBurnTick()
                && this.method_6118(class_1304.field_6169).method_7960()) {
            this.method_5639(8.0F);
        }
        super.method_6007();
    }

    /** Plays the mob's {@code _attack} sound on a successful hit, if it has one. */
    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // The attack sound plays only when the inherited hit succeeded and an "_attack" key
        // exists, at a random pitch from 0.9 to 1.1.
        boolean result = super.method_6121(level, target);
        if (result && XenoSounds.has(sid + "_attack")) {
            this.method_5783(XenoSounds.get(sid + "_attack"), 1.0F,
                    0.9f + this.field_5974.method_43057() * 0.2f);
        }
        return result;
    }

    // ---- sounds ----
    protected class_3414 method_5994() { return XenoSounds.get(sid + "_ambient"); }

    protected class_3414 method_6011(class_1282 source) { return XenoSounds.get(sid + "_hurt"); }

    /**
     * Unlike the infected villager, death has its own "_death" key.
     */
    protected class_3414 method_6002() { return XenoSounds.get(sid + "_death"); }

    @Override
    public int method_5970() { return 160; }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Falls back to the inherited step sound when no "_step" key is registered; the custom
        // step is played quieter at 0.45.
        if (XenoSounds.has(sid + "_step")) {
            this.method_5783(XenoSounds.get(sid + "_step"), 0.45f,
                    0.9f + this.field_5974.method_43057() * 0.2f);
        } else {
            super.method_5712(pos, state);
        }
    }

    /**
     * Distance is ignored; the answer depends only on method_5947.
     */
    @Override
    public boolean method_5974(double distance) { return !this.method_5947(); }

    // ---- animation ----
    protected static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    protected static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    protected static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    protected static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    protected static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Base layer with a 4-tick blend: death overrides walk or idle and holds its last frame.
        registrar.add(new AnimationController<>("locomotion", 4, state -> {
            if (this.method_29504()) return state.setAndContinue(DEATH);
            return state.setAndContinue(Locomotion.moving(this, state, true) ? WALK : IDLE);
        }));
        registrar.add(new AnimationController<>("action", 2, state -> {
            // Stops on death so attack or hurt can't play over the held DEATH pose.
            if (this.method_29504()) return PlayState.STOP;
            // field_6252 takes precedence over a hurt timer still counting down in field_6235.
            if (this.field_6252) return state.setAndContinue(ATTACK);
            if (this.field_6235 > 0) return state.setAndContinue(HURT);
            // Resetting when idle makes the next one-shot attack or hurt start from its first
            // frame instead of staying finished.
            state.controller().reset();
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
