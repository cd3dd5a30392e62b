/*
 * Base class for the four alien actor mobs. The server writes an action name and a tick count into
 * two synced tracked values, and method_6007 counts the ticks down and clears the name when they
 * run out. On the client, the GeckoLib "main" controller reads that name to choose between an
 * action animation and walk/idle. Subclasses pass a sound id (sid) that keys per-mob sound lookups
 * with fallbacks. They call act, beam, blinkTo and validTarget from their own attack logic.
 */
package com.leo.xenofall.forces;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.entity.Locomotion;
import com.leo.xenofall.entity.ProbeDroneEntity;
import com.leo.xenofall.entity.SkitterlingEntity;
import com.leo.xenofall.entity.XenoStalkerEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Common host for the four GeckoLib "actor" aliens (soldier / assassin / psion / brute): a synced ACTION
 * animation string drives an action layer (aim/charge loop, other actions play once) over a locomotion
 * layer (walk/idle), plus a triggerable one-shot hurt reaction. Custom sounds resolve
 * <id>_step / _ambient / _hurt / _death / other events with fallbacks.
 */
public abstract class AlienMob extends class_1588 implements GeoEntity {
    /**
     * ACTION and ACTION_T are registered against AlienMob, so every subclass shares these two
     * slots. Their defaults are set in method_5693.
     */
    private static final class_2940<String> ACTION = class_2945.method_12791(AlienMob.class, class_2943.field_13326);
    private static final class_2940<Integer> ACTION_T = class_2945.method_12791(AlienMob.class, class_2943.field_13327);

    /**
     * Returned by getAnimatableInstanceCache. GeckoLib keeps this instance's animation state here.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Prefix for sound ids: snd builds names such as sid + "_hurt", for example exo_brute_hurt.
     */
    protected final String sid;

    protected AlienMob(class_1299<? extends class_1588> type, class_1937 level, String sid) {
        super(type, level);
        this.sid = sid;
    }

    @Override
    protected void method_5693(class_2945.class_9222 b) {
        super.method_5693(b);
        // An empty name with a zero timer is the idle state. action() returns "" until act is
        // called.
        b.method_56912(ACTION, "");
        b.method_56912(ACTION_T, 0);
    }

    /** Current named action animation ("" = locomotion). Drives the animation controller client-side. */
    public String action() {
        return field_6011.method_12789(ACTION);
    }

    /** Start a timed action animation (server-authoritative; synced). */
    public void act(String name, int ticks) {
        // If ticks is 0 or less, the countdown never runs, so the name stays until another act
        // call replaces it. ExoBrute's act("", 0) relies on this to clear the action at once.
        field_6011.method_12778(ACTION, name);
        field_6011.method_12778(ACTION_T, ticks);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Only the server side counts down, matching act's server-authoritative use. Clients just
        // receive the synced values.
        if (!method_73183().method_8608()) {
            int t = field_6011.method_12789(ACTION_T);
            if (t > 0) {
                field_6011.method_12778(ACTION_T, t - 1);
                // Example: act("attack", 18) lasts 18 ticks. On the tick that reads t == 1, the
                // timer becomes 0 and the name is cleared, so the controller falls back to
                // walk/idle.
                if (t == 1) field_6011.method_12778(ACTION, "");
            }
        }
    }

    /**
     * Any other AlienMob, stalker, probe drone or skitterling counts as allied. Every other case
     * defers to the inherited method_61416.
     */
    protected boolean method_61416(class_1297 other) {
        return other instanceof AlienMob || other instanceof XenoStalkerEntity
                || other instanceof ProbeDroneEntity
                || other instanceof SkitterlingEntity || super.method_61416(other);
    }

    // ---- Custom sounds (per-mob convention with fallbacks) ----
    protected class_3414 snd(String slot, class_3414 def) {
        // Falls back to def when XenoSounds has no <sid>_<slot> entry. def may be null, as it is
        // for the ambient slot.
        return XenoSounds.has(sid + "_" + slot) ? XenoSounds.get(sid + "_" + slot) : def;
    }

    public void sound(String slot, float v, float pitch) {
        // An unregistered slot falls back to class_3417.field_14696. Pitch is scaled by 0.92 + r *
        // 0.16 for a random r, so r = 0.5 gives exactly the requested pitch.
        method_5783(snd(slot, class_3417.field_14696), v, pitch * (0.92f + field_5974.method_43057() * 0.16f));
    }

    @Override
    protected class_3414 method_5994() {
        // Returns null when no <sid>_ambient sound exists.
        return snd("ambient", null);
    }

    @Override
    protected class_3414 method_6011(class_1282 s) {
        return snd("hurt", class_3417.field_14940);
    }

    @Override
    protected class_3414 method_6002() {
        return snd("death", class_3417.field_14732);
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // A registered <sid>_step sound replaces the inherited step handling entirely, at fixed
        // volume 0.5 and pitch 1.0.
        if (XenoSounds.has(sid + "_step")) method_5783(XenoSounds.get(sid + "_step"), 0.5f, 1.0f);
        else super.method_5712(pos, state);
    }

    // ---- Tactical combat helpers ----
    /** Valid target: alive, and not a creative or spectator player. */
    protected boolean validTarget(class_1309 t) {
        // Null gives false, so callers can pass method_5968() without checking it first.
        // Non-players only need to be alive.
        return t != null && t.method_5805() && (!(t instanceof class_1657 p) || (!p.method_68878() && !p.method_7325()));
    }

    /** Hitscan beam toward the target: particle trail, damage only if no block is in the way. */
    protected boolean beam(class_1309 t, float dmg, class_2394 trail, double inaccuracy) {
        // Needs a class_3218 level. On any other level it returns false with no particles and no
        // damage.
        if (!(method_73183() instanceof class_3218 sl)) return false;
        // The origin starts at method_33571, is pushed 0.8 along method_5720, and is lowered by
        // 0.3.
        class_243 o = method_33571().method_1019(method_5720().method_1021(0.8)).method_1023(0.0, 0.3, 0.0);
        // The aim point is the target box centre, with each axis shifted by (r - 0.5) * inaccuracy
        // for a separate random r. An inaccuracy of 0 aims dead centre.
        class_243 to = t.method_5829().method_1005().method_1031((field_5974.method_43058() - 0.5) * inaccuracy, (field_5974.method_43058() - 0.5) * inaccuracy, (field_5974.method_43058() - 0.5) * inaccuracy);
        // The ray excludes this mob itself.
        class_3965 hr = method_73183().method_17742(new class_3959(o, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        // If the ray stops at a block, the trail ends at that hit point. Otherwise it runs all the
        // way to the aim point.
        class_243 end = hr.method_17783() == class_239.class_240.field_1332 ? hr.method_17784() : to;
        double d = end.method_1022(o);
        class_243 dir = end.method_1020(o).method_1029();
        // One particle every 0.35 blocks along the trail, so a 7-block beam shows about 20
        // particles.
        for (double s = 0; s < d; s += 0.35) sl.method_65096(trail, o.field_1352 + dir.field_1352 * s, o.field_1351 + dir.field_1351 * s, o.field_1350 + dir.field_1350 * s, 1, 0, 0, 0, 0);
        // Damage also needs the aim point inside the target box grown by 0.3, so a large
        // inaccuracy can miss even with a clear line.
        boolean hit = hr.method_17783() != class_239.class_240.field_1332 && t.method_5829().method_1014(0.3).method_1006(end);
        // The damage source is built with this mob passed as both arguments.
        if (hit) t.method_64420(method_48923().method_48815(this, this), dmg);
        return hit;
    }

    /** Teleports to the first standable spot near (x, y, z), searching from two blocks above to three below. */
    protected boolean blinkTo(double x, double y, double z) {
        // dy runs 2, 1, 0, -1, -2, -3 around the block holding (x, y, z), so higher spots win.
        class_2338 dst = class_2338.method_49637(x, y, z);
        for (int dy = 2; dy >= -3; dy--) {
            class_2338 p = dst.method_10086(dy);
            // A spot qualifies when the block below passes method_26206 for its field_11036 face,
            // and this mob's box, moved to the block centre, passes method_8587.
            if (method_73183().method_8320(p.method_10074()).method_26206(method_73183(), p.method_10074(), class_2350.field_11036)
                    && method_73183().method_8587(this, method_18377(method_18376()).method_30231(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5))) {
                // Lands at the block centre (x + 0.5, z + 0.5) at the block's base height.
                this.method_5859(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5);
                return true;
            }
        }
        // Returning false leaves the mob where it was. blinkBehind uses this to skip its counter,
        // animation and second effect.
        return false;
    }

    /** Override for airborne mobs. */
    protected boolean flying() {
        return false;
    }

    // GeckoLib: death hold, action layer, locomotion, triggerable hurt reaction.
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // "main" uses a 3-tick transition. Its priority is death first, then any action, then
        // walk/idle.
        controllers.add(new AnimationController("main", 3, state -> {
            if (method_29504()) return state.setAndContinue(RawAnimation.begin().thenPlayAndHold("death"));
            String action = action();
            if (!action.isEmpty()) {
                // Loop aim/charge poses; other actions play once.
                boolean loop = action.equals("aim") || action.equals("charge");
                return state.setAndContinue(loop ? RawAnimation.begin().thenLoop(action) : RawAnimation.begin().thenPlay(action));
            }
            // Only reached with an empty action, so a running action always overrides the walk and
            // idle loops.
            boolean moving = Locomotion.moving(this, state, true);
            return state.setAndContinue(RawAnimation.begin().thenLoop(moving ? "walk" : "idle"));
        }));
        // "reaction" stops by itself and plays only when triggerAnim fires "hurt". Its 0
        // transition starts the flinch at once.
        controllers.add(new AnimationController("reaction", 0, state -> PlayState.STOP)
                .triggerableAnim("hurt", RawAnimation.begin().thenPlay("hurt")));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        boolean hit = super.method_64397(level, source, amount);
        // Only for a landed hit, on the server, with no action running and the mob still alive. So
        // attack or slam animations are never interrupted by a flinch.
        if (hit && !method_73183().method_8608() && action().isEmpty() && method_5805())
            triggerAnim("reaction", "hurt");
        return hit;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean method_5974(double d) {
        // Returns the inverse of method_5947 and ignores the distance argument.
        return !method_5947();
    }
}
