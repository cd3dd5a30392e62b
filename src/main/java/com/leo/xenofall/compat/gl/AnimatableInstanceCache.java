/*
 * Holds the GeckoLib AnimationFactory for one animatable; its constructor is package-private, so
 * only this package builds it, as GeckoLibUtil does.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.manager.AnimationFactory;

public final class AnimatableInstanceCache {
    final AnimationFactory factory;

    AnimatableInstanceCache(AnimationFactory factory) { this.factory = factory; }

    public AnimationFactory factory() { return factory; }
}
