// Stand-in for GeckoLib 5's GeoRenderLayer: a layer a GeoRenderer carries.
package software.bernie.geckolib.renderer.layer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    protected GeoRenderLayer(GeoRenderer<T, O, R> renderer) {
    }
}
