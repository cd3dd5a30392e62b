// Stand-in for Minecraft's ReadView (class_11368): only what the mod calls; reads from an NbtCompound.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Optional;

public class class_11368 {
    public final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public Optional<Integer> method_71439(String key) {
        return nbt.map.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty();
    }

    public Optional<Long> method_71440(String key) {
        return nbt.map.get(key) instanceof Long l ? Optional.of(l) : Optional.empty();
    }

    public int method_71424(String key, int fallback) {
        return nbt.method_68083(key, fallback);
    }

    public boolean method_71433(String key, boolean fallback) {
        return nbt.map.get(key) instanceof Boolean b ? b : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        // The codec is ignored and the stored object is cast as it is, whereas Minecraft decodes
        // the entry through the codec.
        return Optional.ofNullable((T) nbt.map.get(key));
    }
}
