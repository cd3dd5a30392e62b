// Stand-in for Minecraft's BlockSoundGroup (class_2498): only what the mod calls.
package net.minecraft;

/**
 * Holds only a name; Minecraft's group also carries volume, pitch and sounds.
 */
public record class_2498(String name) {
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11537 = new class_2498("glass");
    public static final class_2498 field_11545 = new class_2498("slime");
    public static final class_2498 field_22143 = new class_2498("basalt");
    public static final class_2498 field_22150 = new class_2498("netherite");
    public static final class_2498 field_22151 = new class_2498("ancient_debris");
}
