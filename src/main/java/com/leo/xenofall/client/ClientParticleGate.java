package com.leo.xenofall.client;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_4066;

/**
 * Client-side particle gate: true when the particle setting allows it and the
 * camera is within range of the entity.
 */
public final class ClientParticleGate {

    private ClientParticleGate() {}

    /**
     * The range is in blocks; squared distance is compared with range squared to avoid a root, so
     * 16 allows 256.
     */
    public static boolean near(class_1297 entity, double range) {
        class_310 mc = class_310.method_1551();
        // This particle setting value disables particles regardless of distance.
        if (mc.field_1690.method_42475().method_41753() == class_4066.field_18199) return false;
        // A null field_1773 gives false rather than an exception.
        if (mc.field_1773 == null) return false;
        return mc.field_1773.method_19418().method_71156().method_1025(entity.method_73189())
                <= range * range;
    }
}
