package com.leo.xenofall.compat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/** Queues entries for a vanilla {@link class_2378} and registers them when {@link #register()} is called. */
public final class DeferredRegister<R> {
    private final net.minecraft.class_5321<? extends class_2378<R>> key;
    private final String ns;
    private final List<RegistryObject<? extends R>> entries = new ArrayList<>();
    private final List<Runnable> pending = new ArrayList<>();

    private DeferredRegister(net.minecraft.class_5321<? extends class_2378<R>> key, String ns) {
        this.key = key; this.ns = ns;
    }

    public static <R> DeferredRegister<R> create(net.minecraft.class_5321<? extends class_2378<R>> key, String ns) {
        return new DeferredRegister<>(key, ns);
    }

    @SuppressWarnings("unchecked")
    private class_2378<R> registry() {
        return (class_2378<R>) class_7923.field_41167.method_63535(key.method_29177());
    }

    @SuppressWarnings("unchecked")
    public <T extends R> RegistryObject<T> register(String name, Supplier<? extends T> sup) {
        net.minecraft.class_2960 id = net.minecraft.class_2960.method_60655(ns, name);
        // The value is filled in when register() runs the pending entries.
        final Object[] box = new Object[1];
        RegistryObject<T> o = new RegistryObject<>(id, () -> {
            // Calling get() before register() has run this entry's task throws here instead of
            // returning null.
            if (box[0] == null) throw new IllegalStateException("Not registered yet: " + id);
            return (T) box[0];
        });
        pending.add(() -> {
            // CURRENT holds this entry's name while its supplier runs. The previous value is
            // restored in finally, so nested or failing suppliers leave it as it was.
            String prev = CURRENT.get(); CURRENT.set(name);
            // sup.get() runs at this point, during register(), and not when register(name, sup)
            // was called.
            try { box[0] = class_2378.method_10230(registry(), id, sup.get()); }
            finally { CURRENT.set(prev); }
        });
        entries.add(o);
        return o;
    }

    /** Registers a value right away and returns its reference holder. */
    public <T extends R> class_6880<R> registerHolder(String name, Supplier<? extends T> sup) {
        // Unlike register(name, sup), this runs the supplier immediately and adds nothing to
        // pending or entries.
        return class_2378.method_47985(
                registry(), net.minecraft.class_2960.method_60655(ns, name), sup.get());
    }

    /** Name of the entry whose supplier is currently being run by {@link #register()}. */
    public static final ThreadLocal<String> CURRENT = new ThreadLocal<>();

    public Collection<RegistryObject<? extends R>> getEntries() {
        // This is a read-only view of entries, so it also shows entries added later.
        return Collections.unmodifiableList(entries);
    }

    public void register() {
        // Tasks run in the order their register(name, sup) calls were made. Clearing afterwards
        // makes a second call a no-op. If a task throws, later tasks are skipped and pending keeps
        // all of them.
        pending.forEach(Runnable::run);
        pending.clear();
    }
}
