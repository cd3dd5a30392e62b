// Stand-in for Minecraft's WriteView (class_11372): only what the mod calls; writes into an NbtCompound.
package net.minecraft;

public class class_11372 {
    public final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_71465(String key, int value) {
        nbt.map.put(key, value);
    }

    public void method_71466(String key, long value) {
        nbt.map.put(key, value);
    }

    public void method_71472(String key, boolean value) {
        nbt.map.put(key, value);
    }
}
