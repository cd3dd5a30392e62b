/*
 * Resolves a GeckoLib model's resources from one name fixed at construction. The model and the
 * animation share Xenofall.id(name), and the texture is textures/entity/<name>.png under the same
 * id helper. All three getters ignore their argument and return the same stored ids on every call.
 */
package com.leo.xenofall.client;

import com.leo.xenofall.Xenofall;

import net.minecraft.class_2960;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/** Model and texture resolve from the render state, the animation per animatable. */
public class XenoGeoModel<T extends GeoAnimatable> extends GeoModel<T> {

    private final class_2960 model;
    private final class_2960 texture;
    private final class_2960 animation;

    public XenoGeoModel(String name) {
        this.model = Xenofall.id(name);
        this.animation = Xenofall.id(name);
        // For example, "psion" gives Xenofall.id("textures/entity/psion.png").
        this.texture = Xenofall.id("textures/entity/" + name + ".png");
    }

    @Override
    public class_2960 getModelResource(GeoRenderState state) {
        return model;
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState state) {
        return texture;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animation;
    }
}
