/*
 * Wraps a GeckoLib AnimationData in a chainable registrar: each add call registers the given
 * controllers on that data in argument order and returns the same registrar.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.manager.AnimationData;

public final class AnimatableManager {
    private AnimatableManager() {}

    public static final class ControllerRegistrar {
        private final AnimationData data;
        public ControllerRegistrar(AnimationData data) { this.data = data; }

        public ControllerRegistrar add(software.bernie.geckolib3.core.controller.AnimationController<?>... controllers) {
            for (var c : controllers) data.addAnimationController(c);
            return this;
        }
    }
}
