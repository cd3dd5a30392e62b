package com.leo.xenofall.client;

import com.leo.xenofall.compat.gl.GeoEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

/** Applies a network animation command to a tracked entity's controller (client only). */
public final class ClientAnim {
    private ClientAnim() {}

    /**
     * Ids that are unknown, or whose entity is not a GeoEntity, are ignored; with no level loaded
     * the command is dropped.
     */
    public static void apply(int id, String controller, String anim, boolean stop) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) return;
        var e = level.m_6815_(id);
        if (!(e instanceof GeoEntity g)) return;
        g.applyClient(id, controller, anim, stop);
    }
}
