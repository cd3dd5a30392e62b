/*
 * Extends GeckoLib's controller so that named one-shot animations can override a per-tick handler.
 * trigger stores a registered animation as pending, and the next predicate test makes it active
 * and sets it on the controller. It then keeps control until GeckoLib reports the state Stopped.
 * When nothing is pending or active, the AnimationStateHandler picks the animation through a fresh
 * AnimationState.
 */
package com.leo.xenofall.compat.gl;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable>
        extends software.bernie.geckolib3.core.controller.AnimationController<T> {

    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation pending;
    private RawAnimation active;

    public AnimationController(T animatable, String name, int transitionTicks,
                               AnimationStateHandler<T> handler) {
        super(animatable, name, transitionTicks, e -> PlayState.STOP);
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation anim) {
        triggerable.put(name, anim);
        return this;
    }

    /**
     * Unknown names are ignored, and a second trigger before the next predicate test replaces the
     * first pending one.
     */
    public void trigger(String name) {
        var a = triggerable.get(name);
        if (a != null) pending = a;
    }

    /**
     * A reload is requested only if something was active, so stopping while idle leaves the
     * handler's animation untouched.
     */
    public void stopTriggered() {
        pending = null;
        if (active != null) {
            active = null;
            markNeedsReload();
        }
    }

    public void forceAnimationReset() {
        markNeedsReload();
    }

    @Override
    protected PlayState testAnimationPredicate(AnimationEvent<T> event) {
        // Pending takes priority even over an active animation; markNeedsReload makes setAnimation
        // restart playback when the same animation is triggered again.
        if (pending != null) {
            active = pending;
            pending = null;
            markNeedsReload();
            setAnimation(active.builder());
            return PlayState.CONTINUE;
        }
        if (active != null) {
            // Any state other than Stopped keeps the triggered animation and skips the handler
            // entirely.
            if (getAnimationState() != software.bernie.geckolib3.core.AnimationState.Stopped) {
                return PlayState.CONTINUE;
            }
            active = null;
        }
        var state = new AnimationState<>(event, this);
        return handler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends IAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
