package com.leo.xenofall.entity;

import com.leo.xenofall.client.ClientParticleGate;

import net.minecraft.class_1297;

/**
 * Visibility gate for entity particle emitters: particles are spawned only on the client and only within
 * {@link #RANGE}. The range test itself lives in {@link ClientParticleGate}.
 */
public final class ParticleGate {
    /** Emitters are hidden past this distance from the viewing player. */
    public static final double RANGE = 32.0;

    private ParticleGate() {}

    /** True when this entity is on the client and should currently spawn particles. */
    public static boolean near(class_1297 e) {
        // The side check runs first, so ClientParticleGate is reached only on the client.
        return e.method_73183().method_8608() && ClientParticleGate.near(e, RANGE);
    }
}
