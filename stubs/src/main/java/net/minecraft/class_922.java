// Stand-in for Minecraft's LivingEntityRenderer (class_922): a model and its feature renderers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Minecraft's renderer, this stub never draws the model; render only logs text and runs
 * each feature with 0 for both angle arguments.
 */
public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    private final M model;
    private final List<class_3887<S, M>> features = new ArrayList<>();

    protected class_922(M model, float shadowRadius) {
        this.model = model;
        this.field_4673 = shadowRadius;
    }

    @Override
    public M method_4038() {
        return model;
    }

    public void addFeature(class_3887<S, M> feature) {
        features.add(feature);
    }

    @Override
    public void render(S state, class_4587 matrices, class_11659 queue, int light) {
        super.render(state, matrices, queue, light);
        queue.commands.add("features " + features.stream().map(f -> f.getClass().getSimpleName()).toList());
        for (class_3887<S, M> feature : features) feature.method_4199(matrices, queue, light, state, 0, 0);
    }
}
