/*
 * Adds GeckoLib's auto-glowing emissive layer to the alien renderers, fixing the middle type
 * argument to Void and adding no settings of its own.
 */
package com.leo.xenofall.client;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;
import software.bernie.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

/** Emissive pass shared by every alien. */
public class GlowLayer<T extends GeoAnimatable, R extends GeoRenderState> extends AutoGlowingGeoLayer<T, Void, R> {

    public GlowLayer(GeoRenderer<T, Void, R> renderer) {
        super(renderer);
    }
}
