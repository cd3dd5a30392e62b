// Stand-in for GeckoLib 5's GeoEntityRenderer: GeckoLib's frame order (extract + addRenderData, controllers,
// render type, colour, shadow, bone adjustments, layers), submitted to the queue as text; nothing is drawn.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;
import software.bernie.geckolib.renderer.base.RenderPassInfo;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10017 & GeoRenderState>
        extends class_897<T, R> implements GeoRenderer<T, Void, R> {
    private static final DataTicket<class_2960> ANIMATION = DataTicket.create("animation", class_2960.class);
    private static final DataTicket<Integer> RENDER_COLOR = DataTicket.create("render_color", Integer.class);
    private static final DataTicket<String> PLAYING = DataTicket.create("playing", String.class);

    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T, Void, R>> layers = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 ctx, GeoModel<T> model) {
        this.model = model;
    }

    public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> layer) {
        layers.add(layer);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R createRenderState() {
        return (R) new class_10042();
    }

    @Override
    public void updateRenderState(T entity, R state, float tickDelta) {
        super.updateRenderState(entity, state, tickDelta);
        if (entity instanceof class_1309 living && state instanceof class_10042 s) s.deathTime = living.field_6213 > 0 ? living.field_6213 + tickDelta : 0;
        addRenderData(entity, null, state, tickDelta);
        StringJoiner playing = new StringJoiner(" ");
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values())
            playing.add(controller.process());
        state.addGeckolibData(PLAYING, playing.toString());
    }

    public void addRenderData(T animatable, Void relatedObject, R state, float partialTick) {
        state.addGeckolibData(ANIMATION, model.getAnimationResource(animatable));
        state.addGeckolibData(RENDER_COLOR, getRenderColor(animatable, relatedObject, partialTick));
    }

    public int getRenderColor(T animatable, Void relatedObject, float partialTick) {
        return -1;
    }

    public class_1921 getRenderType(R state, class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }

    protected float getDeathMaxRotation(GeoRenderState renderState) {
        return 90;
    }

    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots bones) {
    }

    @Override
    public void render(R state, class_4587 matrices, class_11659 queue, int light) {
        class_2960 texture = model.getTextureResource(state);
        queue.commands.add("model " + model.getModelResource(state));
        queue.commands.add("texture " + texture);
        queue.commands.add("animation " + state.getOrDefaultGeckolibData(ANIMATION, null));
        queue.commands.add("playing " + state.getOrDefaultGeckolibData(PLAYING, ""));
        queue.commands.add("type " + getRenderType(state, texture).name());
        queue.commands.add(String.format("colour %08X", state.getOrDefaultGeckolibData(RENDER_COLOR, -1)));
        if (state instanceof class_10042 s && s.deathTime > 0)
            queue.commands.add(String.format("death rotation %.1f", Math.min((float) Math.sqrt((s.deathTime - 1) / 20 * 1.6f), 1) * getDeathMaxRotation(state)));
        super.render(state, matrices, queue, light);
        BoneSnapshots bones = new BoneSnapshots();
        adjustModelBonesForRender(new RenderPassInfo<>(state), bones);
        queue.commands.add("hidden " + bones.hidden());
        // Layers are only named here; GeckoLib's renderer runs each layer's render pass.
        queue.commands.add("layers " + layers.stream().map(l -> l.getClass().getSimpleName()).toList());
    }
}
