// Stand-in for Minecraft's BlockIgnoreStructureProcessor (class_3793): only what the mod calls.
package net.minecraft;

public class class_3793 extends class_3491 {
    public static final class_3793 field_16718 = new class_3793();
}
