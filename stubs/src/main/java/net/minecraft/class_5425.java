// Stand-in for Minecraft's ServerWorldAccess (class_5425): only what the mod calls.
package net.minecraft;

public interface class_5425 extends class_1936 {
    default void method_30771(class_1297 entity) { method_8649(entity); }
}
