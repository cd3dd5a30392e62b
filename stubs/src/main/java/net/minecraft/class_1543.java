// Stand-in for Minecraft's IllagerEntity (class_1543): only what the mod calls.
package net.minecraft;

public abstract class class_1543 extends class_3763 {
    protected class_1543(class_1299<? extends class_1543> type, class_1937 world) { super(type, world); }
}
