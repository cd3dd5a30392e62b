/*
 * A hostile mob that never attacks but unravels into a flesh spider. Its server tick checks every
 * fifth tick for a player within TRIGGER blocks that passes three checks, and a hit from a player
 * also starts the change. The synced TRANSFORM counter is the only transformation state. At 0 the
 * mob is idle; a positive value counts the ticks of a running change, which clients read for
 * animation and sound and saves keep. When the counter reaches TRANSFORM_TICKS, finishTransform
 * spawns the spider in place, aims it at the triggering player and discards the villager.
 */
package com.leo.xenofall.mutant;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.entity.Locomotion;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class InfectedVillagerEntity extends class_1588 implements GeoEntity {

    /** ticks the transformation into a flesh spider takes */
    public static final int TRANSFORM_TICKS = 48;
    /** a player within this range starts the transformation */
    public static final double TRIGGER = 4.0;

    /**
     * Synced integer counter, registered with default 0 in method_5693; because it is tracked
     * data, isTransforming also answers correctly on clients for the animation controller and
     * ambient sound.
     */
    private static final class_2940<Integer> TRANSFORM =
            class_2945.method_12791(InfectedVillagerEntity.class, class_2943.field_13327);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /** the player that triggered the transformation (the spider's preferred target) */
    private class_1657 culprit;

    public InfectedVillagerEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 0;
    }

    /**
     * Starts from the inherited hostile-mob builder and overrides four values;
     * MutantContent.attributes calls this and builds the result once per registration.
     */
    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 0.0)
                .method_26868(class_5134.field_23719, 0.5)
                .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(TRANSFORM, 0);
    }

    /**
     * On clients this is whatever the server last synced, so it can lag the server by a tick.
     */
    public int transformTicks() { return this.field_6011.method_12789(TRANSFORM); }

    public boolean isTransforming() { return transformTicks() > 0; }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(5, new class_1394(this, 0.5));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        // no melee goal: villagers never initiate, they just unravel when disturbed
    }

    /** Starts the transformation, unless it is already running or this is the client. */
    public void startTransform(class_1657 player) {
        // Guards against a second trigger: later polls or hits while running can't reset the
        // counter or replace culprit, and client-side calls change nothing.
        if (isTransforming() || this.method_73183().method_8608()) return;
        this.culprit = player;
        // Writing 1 instead of 0 is what marks the change as running; the tick then counts it
        // upward from there.
        this.field_6011.method_12778(TRANSFORM, 1);
        this.method_5942().method_6340();
        this.method_5783(XenoSounds.get("infected_villager_transform"), 1.6F, 1.0F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All transformation logic after the inherited tick is server-only; clients just follow
        // the synced counter.
        if (this.method_73183().method_8608()) return;

        int t = transformTicks();
        if (t == 0) {
            // Polls for nearby players only when field_6012 is a multiple of 5, cutting the
            // lookups to one tick in five.
            if (this.field_6012 % 5 == 0) {
                class_1657 near = this.method_73183().method_18460(this, TRIGGER);
                // Skips players flagged by method_68878 or method_7325, and players this mob fails
                // method_6057 against.
                if (near != null && !near.method_68878() && !near.method_7325() && this.method_6057(near)) {
                    startTransform(near);
                }
            }
            return;
        }

        // held still while unravelling
        this.method_5942().method_6340();
        // Zeroes horizontal velocity but keeps the vertical part, so a villager caught mid-air
        // still falls.
        this.method_18800(0.0, this.method_18798().field_1351, 0.0);
        // t keeps the value read before this increment. Started at 1, the tick seeing t = 48
        // writes 49 and then finishes, so the change lasts 48 ticks.
        this.field_6011.method_12778(TRANSFORM, t + 1);

        // Block particles every fourth counted tick: t = 4, 8, … 48 gives 12 bursts of 6.
        if (this.method_73183() instanceof class_3218 sl && t % 4 == 0) {
            sl.method_65096(new class_2388(class_2398.field_11217, class_2246.field_10002.method_9564()),
                    this.method_23317(), this.method_23318() + 1.1, this.method_23321(),
                    6, 0.3, 0.4, 0.3, 0.1);
        }

        // Uses >= rather than ==, so a loaded counter already past the limit still finishes. If
        // finishTransform returns early, the counter stays past the limit and the next tick calls
        // it again.
        if (t >= TRANSFORM_TICKS) finishTransform();
    }

    /**
     * Returns without discarding the villager when the level is not a server level or the spider
     * can't be created, leaving the villager in place.
     */
    private void finishTransform() {
        if (!(this.method_73183() instanceof class_3218 sl)) return;
        FleshSpiderEntity spider = MutantContent.FLESH_SPIDER.get().method_5883(sl, class_3730.field_16471);
        if (spider == null) return;
        // The spider takes this mob's position and method_36454 value with a zero second angle,
        // then copies the two remaining facing fields so it doesn't turn on appearing.
        spider.method_5808(this.method_23317(), this.method_23318(), this.method_23321(),
                this.method_36454(), 0.0f);
        spider.field_6283 = this.field_6283;
        spider.field_6241 = this.field_6241;
        // Carries over the method_5947 flag and any custom name to the spider.
        if (this.method_5947()) spider.method_5971();
        if (this.method_16914()) spider.method_5665(this.method_5797());

        // Prefers the triggering player while method_5805 holds; otherwise, including after a
        // reload where culprit was not saved, it falls back to the nearest player within 16
        // blocks. Either choice may be null.
        class_1657 target = (this.culprit != null && this.culprit.method_5805()) ? this.culprit
                : this.method_73183().method_18460(this, 16.0);
        if (target != null && !target.method_68878() && !target.method_7325()) spider.method_5980(target);

        // The spider is added before method_31472 removes the villager, so both exist for that
        // moment.
        sl.method_30771(spider);
        sl.method_65096(new class_2388(class_2398.field_11217, class_2246.field_10541.method_9564()),
                this.method_23317(), this.method_23318() + 0.8, this.method_23321(),
                40, 0.5, 0.5, 0.5, 0.2);
        this.method_31472();
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // while transforming, only damage that bypasses invulnerability can get through
        if (isTransforming() && !source.method_48789(class_8103.field_42242)) {
            return false;
        }
        // Any server-side hit caused by a player who passes the method_68878 check starts the
        // change and cancels the damage, so such a hit never harms the villager. Damage from other
        // sources goes through normally.
        if (!this.method_73183().method_8608() && source.method_5529() instanceof class_1657 player
                && !player.method_68878()) {
            startTransform(player);
            return false;
        }
        return super.method_64397(level, source, amount);
    }

    @Override
    public boolean method_5810() {
        // Reports false for the whole transformation, otherwise defers to the inherited answer.
        return !isTransforming() && super.method_5810();
    }

    @Override
    public void method_5652(class_11372 tag) {
        super.method_5652(tag);
        // Saves the raw counter. The reader below defaults to 0, so a tag without the key loads as
        // idle.
        tag.method_71465("Transform", transformTicks());
    }

    @Override
    public void method_5749(class_11368 tag) {
        super.method_5749(tag);
        this.field_6011.method_12778(TRANSFORM, tag.method_71424("Transform", 0));
    }

    // ---- sound ----

    protected class_3414 method_5994() {
        // A null ambient sound keeps the villager silent while unravelling.
        return isTransforming() ? null : XenoSounds.get("infected_villager_ambient");
    }

    protected class_3414 method_6011(class_1282 source) {
        return XenoSounds.get("infected_villager_hurt");
    }

    /**
     * Death reuses the hurt sound key; there is no separate death key.
     */
    protected class_3414 method_6002() {
        return XenoSounds.get("infected_villager_hurt");
    }

    @Override
    public boolean method_5974(double distance) {
        // The distance argument is ignored: the answer is true only when neither method_5947 nor a
        // transformation holds.
        return !method_5947() && !isTransforming();
    }

    // ---- animation ----

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation TRANSFORM_A = RawAnimation.begin().thenPlayAndHold("transform");
    private static final RawAnimation DEATH = RawAnimation.begin().thenPlayAndHold("death");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        // Checks run in priority order: transform, death, hurt, then walk or idle; 3 is the blend
        // time in ticks. Transform and death hold on their last frame.
        registrar.add(new AnimationController<>("main", 3, state -> {
            if (isTransforming()) return state.setAndContinue(TRANSFORM_A);
            if (this.method_29504()) return state.setAndContinue(DEATH);
            if (this.field_6235 > 0) return state.setAndContinue(HURT);
            return state.setAndContinue(Locomotion.moving(this, state, true) ? WALK : IDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
