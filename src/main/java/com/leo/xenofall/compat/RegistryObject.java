/*
 * Wraps a supplier with a fixed id; get() asks the wrapped supplier on every call, so this class
 * holds no value of its own.
 */
package com.leo.xenofall.compat;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/** A registered supplier paired with its id. */
public final class RegistryObject<T> implements Supplier<T> {
    private final Supplier<T> holder;
    private final class_2960 id;

    public RegistryObject(class_2960 id, Supplier<T> holder) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public T get() {
        return holder.get();
    }

    public class_2960 getId() {
        return id;
    }
}
