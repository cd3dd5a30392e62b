package com.leo.xenofall.net;

import com.leo.xenofall.Xenofall;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1308;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server-to-client payloads: which mobs are collaborators. */
public final class XenoNetwork {
    private XenoNetwork() {}

    /** Marks the entity with this id (its method_5628) as a collaborator on the client. */
    public record Collab(int id) implements class_8710 {
        public static final class_8710.class_9154<Collab> TYPE = new class_8710.class_9154<>(Xenofall.id("collab"));
        public static final class_9139<class_9129, Collab> CODEC = class_9139.method_56435(class_9135.field_49675, Collab::id, Collab::new);

        @Override
        public class_8710.class_9154<Collab> method_56479() {
            return TYPE;
        }
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(Collab.TYPE, Collab.CODEC);
    }

    /** Sends the mark to every player tracking the mob. */
    public static void sendCollab(class_1308 mob) {
        for (class_3222 player : PlayerLookup.tracking(mob)) sendCollab(player, mob);
    }

    public static void sendCollab(class_3222 player, class_1308 mob) {
        ServerPlayNetworking.send(player, new Collab(mob.method_5628()));
    }
}
