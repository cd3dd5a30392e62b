/*
 * Each then-call appends one named animation with a loop type to a single AnimationBuilder, so the
 * animations play in the order they were chained.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;

/** Builder-style animation spec backed by a GeckoLib AnimationBuilder. */
public final class RawAnimation {
    private final AnimationBuilder builder = new AnimationBuilder();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String name) {
        builder.addAnimation(name, ILoopType.EDefaultLoopTypes.PLAY_ONCE);
        return this;
    }

    /**
     * A looping triggerable animation never reaches Stopped, so it keeps its controller until
     * stopTriggered clears it.
     */
    public RawAnimation thenLoop(String name) {
        builder.addAnimation(name, ILoopType.EDefaultLoopTypes.LOOP);
        return this;
    }

    public RawAnimation thenPlayAndHold(String name) {
        builder.addAnimation(name, ILoopType.EDefaultLoopTypes.HOLD_ON_LAST_FRAME);
        return this;
    }

    /**
     * Returns the builder itself, not a copy.
     */
    public AnimationBuilder builder() { return builder; }
}
