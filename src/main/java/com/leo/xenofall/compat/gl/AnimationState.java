/*
 * Wraps one predicate event together with its controller for an AnimationStateHandler, exposing
 * the event's movement and timing values and letting the handler set the next animation.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public final class AnimationState<T extends IAnimatable> {
    private final AnimationEvent<T> event;
    private final AnimationController<T> controller;

    AnimationState(AnimationEvent<T> event, AnimationController<T> controller) {
        this.event = event;
        this.controller = controller;
    }

    /**
     * Sets the builder directly and skips the trigger bookkeeping; it returns CONTINUE so the
     * handler can pass it straight back.
     */
    public PlayState setAndContinue(RawAnimation anim) {
        controller.setAnimation(anim.builder());
        return PlayState.CONTINUE;
    }

    public AnimationController<T> getController() { return controller; }
    public float getLimbSwingAmount() { return event.getLimbSwingAmount(); }
    public float getLimbSwing() { return event.getLimbSwing(); }
    public boolean isMoving() { return event.isMoving(); }
    public float getPartialTick() { return event.getPartialTick(); }
    public T getAnimatable() { return (T) event.getAnimatable(); }
}
