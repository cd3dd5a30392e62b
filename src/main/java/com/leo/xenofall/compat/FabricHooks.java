/*
 * Hooks the mod into Fabric API at startup. `init()` first registers default attributes for four
 * content groups through one shared callback, then registers networking. It then subscribes to
 * entity load, tracking, death, chunk load and world-tick events, wrapping each one in an `Events`
 * record and passing it to `VisitedOutposts`. Block breaks go through `WallAmbush`, and that
 * event's cancel flag decides whether the break goes ahead. Commands come from `XenoCommands`, and
 * a `meteorite_ore` feature is added to overworld biomes. Each call adds every callback again, so
 * calling `init()` twice would run each handler twice.
 */
package com.leo.xenofall.compat;

import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.boss.SovereignContent;
import com.leo.xenofall.compat.ev.Events;
import com.leo.xenofall.forces.AlienForces;
import com.leo.xenofall.mutant.MutantContent;
import com.leo.xenofall.mutant.WallAmbush;
import com.leo.xenofall.net.XenoNetwork;
import com.leo.xenofall.visited.VisitedOutposts;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;

/** Fabric API wiring: attributes, networking, event hooks, commands and world generation. */
public final class FabricHooks {
    private FabricHooks() {}

    public static void init() {
        // The `BiConsumer` takes an entity type and an attribute container and forwards both to
        // Fabric's default attribute registry. All four content classes below receive this same
        // consumer.
        BiConsumer<net.minecraft.class_1299<? extends net.minecraft.class_1309>, net.minecraft.class_5132> attr =
                net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry::register;
        AlienContent.attributes(attr);
        MutantContent.attributes(attr);
        AlienForces.attributes(attr);
        SovereignContent.attributes(attr);

        XenoNetwork.register();

        // Fabric events are wrapped into the payloads the outpost handlers take.
        ServerEntityEvents.ENTITY_LOAD.register(
                (e, level) -> VisitedOutposts.join(new Events.EntityJoinLevelEvent(e, level)));
        // The player doing the tracking becomes the record's `getEntity` component, and the
        // tracked entity becomes `getTarget`.
        EntityTrackingEvents.START_TRACKING.register(
                (target, player) -> VisitedOutposts.track(new Events.StartTracking(target, player)));
        ServerLivingEntityEvents.AFTER_DEATH.register(
                (e, src) -> VisitedOutposts.death(new Events.LivingDeathEvent(e, src)));
        ServerChunkEvents.CHUNK_LOAD.register(
                (level, chunk) -> VisitedOutposts.chunkLoad(new Events.ChunkLoad(level, chunk)));
        ServerTickEvents.END_WORLD_TICK.register(
                level -> VisitedOutposts.tick(new Events.LevelTick(level)));

        // Wall ambush check before a player breaks a block.
        PlayerBlockBreakEvents.BEFORE.register(
                (level, player, pos, state, be) -> {
                    // The event's cancel flag starts false, so the break goes ahead unless
                    // `WallAmbush.onBreak` sets it before the return below reads it.
                    var ev = new Events.BreakEvent(level, pos, state, player);
                    WallAmbush.onBreak(ev);
                    // Returning false stops the break.
                    return !ev.isCanceled();
                });

        // Only the dispatcher is forwarded. The registry access and environment arguments are
        // ignored, so the same commands are registered whatever the environment.
        CommandRegistrationCallback.EVENT.register(
                (d, ctx, sel) -> com.leo.xenofall.XenoCommands.commands(d));

        // Meteorite ore generation in overworld biomes.
        net.fabricmc.fabric.api.biome.v1.BiomeModifications.addFeature(
                net.fabricmc.fabric.api.biome.v1.BiomeSelectors.foundInOverworld(),
                net.minecraft.class_2893.class_2895.field_13176,
                net.minecraft.class_5321.method_29179(
                        net.minecraft.class_7924.field_41245, com.leo.xenofall.Xenofall.id("meteorite_ore")));
    }
}
