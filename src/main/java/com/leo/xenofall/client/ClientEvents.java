/*
 * Binds each mod entity type to its renderer on the client. Eleven types share AlienRenderer. Each
 * passes a resource name that keys its model, animation and texture, plus a shadow radius. The
 * Sovereign gets its own subclass.
 */
package com.leo.xenofall.client;

import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.boss.SovereignContent;
import com.leo.xenofall.forces.AlienForces;
import com.leo.xenofall.mutant.MutantContent;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ClientEvents {

    /**
     * Called from XenofallClient.onInitializeClient, and each .get() resolves its entity type at
     * that point.
     */
    public static void renderers() {
        // "xeno_stalker" maps to Xenofall.id("xeno_stalker") for the model and animation, and to
        // textures/entity/xeno_stalker.png for the texture; 0.5F is its uncloaked shadow radius.
        EntityRendererRegistry.register(AlienContent.XENO_STALKER.get(), c -> new AlienRenderer<>(c, "xeno_stalker", 0.5F));
        EntityRendererRegistry.register(AlienContent.PROBE_DRONE.get(), c -> new AlienRenderer<>(c, "probe_drone", 0.4F));
        EntityRendererRegistry.register(AlienContent.SKITTERLING.get(), c -> new AlienRenderer<>(c, "skitterling", 0.35F));
        EntityRendererRegistry.register(MutantContent.MUTANT_ZOMBIE.get(), c -> new AlienRenderer<>(c, "mutant_zombie", 0.5F));
        EntityRendererRegistry.register(MutantContent.BRUTE_ZOMBIE.get(), c -> new AlienRenderer<>(c, "brute_zombie", 0.9F));
        EntityRendererRegistry.register(MutantContent.INFECTED_VILLAGER.get(), c -> new AlienRenderer<>(c, "infected_villager", 0.45F));
        EntityRendererRegistry.register(MutantContent.FLESH_SPIDER.get(), c -> new AlienRenderer<>(c, "flesh_spider", 0.8F));
        EntityRendererRegistry.register(AlienForces.XENO_SOLDIER.get(), c -> new AlienRenderer<>(c, "xeno_soldier", 0.5F));
        EntityRendererRegistry.register(AlienForces.PHASE_ASSASSIN.get(), c -> new AlienRenderer<>(c, "phase_assassin", 0.45F));
        EntityRendererRegistry.register(AlienForces.PSION.get(), c -> new AlienRenderer<>(c, "psion", 0.5F));
        // At 1.1F this is the widest shadow among the shared renderers; the Sovereign uses 1.6F.
        EntityRendererRegistry.register(AlienForces.EXO_BRUTE.get(), c -> new AlienRenderer<>(c, "exo_brute", 1.1F));
        // A constructor reference fits here because SovereignRenderer takes only the context and
        // fixes its own name and shadow.
        EntityRendererRegistry.register(SovereignContent.SOVEREIGN.get(), SovereignRenderer::new);
    }
}
