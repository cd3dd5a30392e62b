// Stand-in for Minecraft's EntityRendererFactories (class_5619): renderer factories by entity type, and the client frame the host drives.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();
    private static final Map<class_1299<?>, class_897<?, ?>> RENDERERS = new HashMap<>();

    static {
        class_5617<class_1543> illager = class_3729::new;
        for (class_1299<?> type : List.of(class_1299.field_6105, class_1299.field_6117, class_1299.field_6090)) FACTORIES.put(type, illager);
    }

    public static void register(class_1299<?> type, class_5617<?> factory) {
        FACTORIES.put(type, factory);
    }

    // One frame of the entity: renderer (made once per type, features added through Fabric's callback), state, extract, render.
    // Light is open sky with no block light (no lighting is simulated). Returns what the frame submitted, or null without a renderer.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String renderFrame(class_1297 entity, float tickDelta) {
        class_1299<?> type = entity.method_5864();
        if (!FACTORIES.containsKey(type)) return null;
        class_897 renderer = RENDERERS.computeIfAbsent(type, t -> {
            class_5617.class_5618 ctx = new class_5617.class_5618();
            class_897<?, ?> made = FACTORIES.get(t).create(ctx);
            if (made instanceof class_922 living)
                LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299) t, living, f -> living.addFeature(f), ctx);
            return made;
        });
        class_10017 state = renderer.createRenderState();
        renderer.updateRenderState(entity, state, tickDelta);
        class_11659 queue = new class_11659();
        renderer.render(state, new class_4587(), queue, 15 << 20);
        return String.join(", ", queue.commands);
    }
}
