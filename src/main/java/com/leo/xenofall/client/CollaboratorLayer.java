/*
 * Draws an implant item on the head of marked villager-type entities. The server sends entity ids
 * in Collab packets, and Hook adds them to the static MARKED set on the client thread. extract
 * checks each entity's id and either stores an item render state in its render state or clears it.
 * method_4199 then reads that state back and draws it, so extract must run for a state before the
 * layer draws it. MARKED is shared by every layer instance and is emptied on disconnect.
 */
package com.leo.xenofall.client;

import com.leo.xenofall.net.XenoNetwork;
import com.leo.xenofall.visited.VisitedContent;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.class_10035;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_1299;
import net.minecraft.class_1543;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_575;
import net.minecraft.class_7833;
import net.minecraft.class_811;

/**
 * Renders the implant item on the head of every marked entity. The server
 * sends which entity ids carry one; the item render state is extracted here.
 */
public class CollaboratorLayer<S extends class_10035> extends class_3887<S, class_575<S>> {

    /** Entity ids the server marked as carrying an implant. */
    private static final IntSet MARKED = new IntOpenHashSet();

    /**
     * Adding an id that is already present changes nothing.
     */
    public static void mark(int id) {
        MARKED.add(id);
    }

    public static boolean marked(int id) {
        return MARKED.contains(id);
    }

    /**
     * Key under which extract stores the implant's item render state on the entity's render state.
     */
    private static final RenderStateDataKey<class_10444> IMPLANT =
            RenderStateDataKey.create(() -> "xenofall:implant");

    public CollaboratorLayer(class_3883<S, class_575<S>> parent) {
        super(parent);
    }

    @Override
    public void method_4199(class_4587 pose, class_11659 queue, int light, S state, float yRot, float xRot) {
        class_10444 implant = state.getData(IMPLANT);
        // Nothing is drawn if extract left no implant or if state.field_53333 is set.
        if (implant == null || state.field_53333) return;
        // This push pairs with the pop at the end, so the implant transforms never leak into later
        // layers.
        pose.method_22903();
        // Applies the transform of the parent model's method_2838 part, so the implant follows
        // that part as it moves.
        method_17165().method_2838().method_22703(pose);
        pose.method_22904(0, -0.06, 0.27);
        pose.method_22907(class_7833.field_40716.rotationDegrees(180));
        pose.method_22905(0.42F, 0.42F, 0.42F);
        // Lit, with a slow pulse.
        float pulse = 0.5F + 0.5F * (float) Math.sin(state.field_53328 * 0.15);
        // The low 16 bits of packed light are raised to at least 160 + 80 * pulse (160 to 240),
        // and the high bits are kept. For example, light 0x00F00030 at pulse 0.5 gives max(48,
        // 200), which is 0x00F000C8.
        int glow = Math.max(light & 0xFFFF, (int) (160 + 80 * pulse)) | (light & ~0xFFFF);
        implant.method_65604(pose, queue, glow, class_4608.field_21444, state.field_61821);
        pose.method_22909();
    }

    /**
     * Built lazily on the first marked extract, then reused for every later one.
     */
    private static class_1799 stack;

    public static void extract(class_1543 villager, class_10035 state) {
        if (!MARKED.contains(villager.method_5628())) {
            // Writing null explicitly means a reused render state never keeps an implant from an
            // earlier entity or frame.
            state.setData(IMPLANT, null);
            return;
        }
        if (stack == null) stack = new class_1799(VisitedContent.IMPLANT.get());
        class_10444 implant = new class_10444();
        // The client's item model resolver fills the fresh implant state for the stack with
        // display context field_4319, using the entity's own id as the last argument.
        class_310.method_1551().method_65386().method_65598(
                implant, stack, class_811.field_4319, villager.method_73183(), villager, villager.method_5628());
        state.setData(IMPLANT, implant);
    }

    public static final class Hook {
        public static void init() {
            LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, ctx) -> {
                // Only these three entity types get the layer, and only when their renderer's
                // model is a class_575; the raw cast makes the generic types fit.
                if ((type == class_1299.field_6105 || type == class_1299.field_6117
                        || type == class_1299.field_6090)
                        && renderer.method_4038() instanceof class_575<?>) {
                    helper.register(new CollaboratorLayer<>((class_3883) renderer));
                }
            });
            // Clearing on disconnect stops ids from one session from matching unrelated entities
            // in the next.
            ClientPlayConnectionEvents.DISCONNECT.register((h, mc) -> MARKED.clear());
            // execute hands mark to the client thread, so the set, which has no locking, is only
            // ever touched there.
            ClientPlayNetworking.registerGlobalReceiver(XenoNetwork.Collab.TYPE,
                    (msg, ctx) -> ctx.client().execute(() -> mark(msg.id())));
        }
    }
}
