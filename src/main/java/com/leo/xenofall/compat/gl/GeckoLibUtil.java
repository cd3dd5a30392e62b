/*
 * Builds an AnimatableInstanceCache around the AnimationFactory that GeckoLib's own GeckoLibUtil
 * creates for the given animatable.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.IAnimatable;

public final class GeckoLibUtil {
    private GeckoLibUtil() {}

    public static AnimatableInstanceCache createInstanceCache(IAnimatable animatable) {
        return new AnimatableInstanceCache(
                software.bernie.geckolib3.util.GeckoLibUtil.createFactory(animatable));
    }
}
