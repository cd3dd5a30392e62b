/*
 * Renders the Sovereign boss through the shared alien renderer, under the name "alien_sovereign"
 * with a 1.6F shadow. During extraction it also stores the boss phase in the render state.
 * adjustModelBonesForRender reads that phase back to show or hide the halo bone and its children.
 */
package com.leo.xenofall.client;

import com.leo.xenofall.boss.SovereignEntity;

import net.minecraft.class_10042;
import net.minecraft.class_5617;

import org.jspecify.annotations.Nullable;

import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.BoneSnapshots;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.RenderPassInfo;

/** Renderer for the Sovereign boss. */
public class SovereignRenderer<R extends class_10042 & GeoRenderState> extends AlienRenderer<SovereignEntity, R> {

    /**
     * Render-state key holding e.phase() from extraction.
     */
    static final DataTicket<Integer> PHASE = DataTicket.create("xenofall_phase", Integer.class);

    public SovereignRenderer(class_5617.class_5618 ctx) {
        super(ctx, "alien_sovereign", 1.6F);
    }

    @Override
    public void addRenderData(SovereignEntity e, @Nullable Void related, R state, float pt) {
        super.addRenderData(e, related, state, pt);
        state.addGeckolibData(PHASE, e.phase());
    }

    /** The halo bone only shows in phase 2. */
    @Override
    public void adjustModelBonesForRender(RenderPassInfo<R> renderPassInfo, BoneSnapshots bones) {
        // A missing phase reads as 1, which keeps the halo hidden.
        int phase = renderPassInfo.renderState().<Integer>getOrDefaultGeckolibData(PHASE, 1);
        boolean hide = phase != 2;
        // If the model has no "halo" bone, nothing is changed.
        bones.get("halo").ifPresent(h -> h.skipRender(hide).skipChildrenRender(hide));
    }
}
