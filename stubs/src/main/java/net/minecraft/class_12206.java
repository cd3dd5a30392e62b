// Stand-in for Minecraft's environment attribute (class_12206): a key for a world setting the world answers per position.
package net.minecraft;

public final class class_12206<T> {
    public static final class_12206<Boolean> field_64335 = new class_12206<>();
}
