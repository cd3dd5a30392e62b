// Stand-in for GeckoLib 5's GeoRenderer: the type layers are made for.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.animatable.GeoAnimatable;

public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
}
