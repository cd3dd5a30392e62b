/*
 * Builds spawn eggs, reading the entity type from a supplier only when the egg is created.
 */
package com.leo.xenofall.compat;

import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

/**
 * Creates a {@link class_1826} (spawn egg) for an entity type.
 */
public final class Eggs {
    /**
     * Private so this holder of static methods is never instantiated.
     */
    private Eggs() {}

    public static class_1826 egg(Supplier<? extends class_1299<? extends class_1308>> type, int backgroundColor,
            int highlightColor, class_1792.class_1793 settings) {
        // The supplier is read once here, so its value at this call becomes the egg's entity type.
        return new class_1826(type.get(), backgroundColor, highlightColor, settings);
    }
}
