// Stand-in for GeckoLib 5's RenderPassInfo: only what the mod calls.
package software.bernie.geckolib.renderer.base;

public record RenderPassInfo<R extends GeoRenderState>(R renderState) {
}
