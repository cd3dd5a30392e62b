/*
 * Renders the mod's GeckoLib mobs from one model name, adds a glow layer, and supports a cloaked
 * look for the stalker. addRenderData stores the cloaked flag in the render state, and
 * getRenderType and method_55831 read it back from there. getRenderColor checks the entity
 * directly instead.
 */
package com.leo.xenofall.client;

import com.leo.xenofall.entity.XenoStalkerEntity;

import net.minecraft.class_10042;
import net.minecraft.class_12249;
import net.minecraft.class_1308;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

import org.jspecify.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/** Shared renderer for every alien mob; model, animation and texture are keyed by name. */
public class AlienRenderer<T extends class_1308 & GeoEntity, R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<T, R> {

    /**
     * Render-state key that carries the cloaked flag from extraction to drawing; readers treat a
     * missing value as false.
     */
    static final DataTicket<Boolean> CLOAKED = DataTicket.create("xenofall_cloaked", Boolean.class);

    /**
     * Radius that method_55831 returns while not cloaked.
     */
    private final float shadow;

    public AlienRenderer(class_5617.class_5618 ctx, String name, float shadow) {
        super(ctx, new XenoGeoModel<>(name));
        this.shadow = shadow;
        this.field_4673 = shadow;
        withRenderLayer(new GlowLayer<T, R>(this));
    }

    private static boolean cloaked(Object e) {
        // Only a XenoStalkerEntity counts, and only when isCloaked is true and method_29504 is
        // false; any other type yields false.
        return e instanceof XenoStalkerEntity s && s.isCloaked() && !s.method_29504();
    }

    @Override
    public void addRenderData(T e, @Nullable Void related, R state, float pt) {
        super.addRenderData(e, related, state, pt);
        state.addGeckolibData(CLOAKED, cloaked(e));
    }

    @Override
    public int getRenderColor(T e, Void related, float pt) {
        // 0x1CFFFFFF is white with alpha 0x1C (28 of 255), so a cloaked stalker draws faint; -1 is
        // opaque white, which adds no tint.
        return cloaked(e) ? 0x1CFFFFFF : -1;
    }

    @Override
    public class_1921 getRenderType(R state, class_2960 tex) {
        // While cloaked, the render type comes from class_12249.method_76000 with the same
        // texture; otherwise the parent chooses it.
        return state.<Boolean>getOrDefaultGeckolibData(CLOAKED, false)
                ? class_12249.method_76000(tex) : super.getRenderType(state, tex);
    }

    /** No ground shadow while cloaked. */
    @Override
    protected float method_55831(R state) {
        return state.<Boolean>getOrDefaultGeckolibData(CLOAKED, false) ? 0 : this.shadow;
    }

    /**
     * Returns zero whatever the state.
     */
    protected float getDeathMaxRotation(GeoRenderState state) {
        return 0.0F;
    }
}
