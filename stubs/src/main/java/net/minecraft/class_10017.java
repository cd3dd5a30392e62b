// Stand-in for Minecraft's EntityRenderState (class_10017), with GeckoLib's GeoRenderState and Fabric's render-state data injected.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class class_10017 implements GeoRenderState {
    public float field_53328;
    public boolean field_53333;
    public int field_61821;
    private final Map<Object, Object> data = new HashMap<>();

    @Override
    public Map<Object, Object> getDataMap() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(RenderStateDataKey<T> key) {
        return (T) data.get(key);
    }

    public <T> void setData(RenderStateDataKey<T> key, T value) {
        data.put(key, value);
    }
}
