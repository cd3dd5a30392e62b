// Stand-in for Minecraft's RegistryEntry (class_6880): only what the mod calls.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    default boolean method_55838(class_6880<T> entry) {
        return comp_349() == entry.comp_349();
    }

    record class_6883<T>(class_5321<T> method_40237, T comp_349) implements class_6880<T> { }
}
