// Stand-in for Minecraft's ParticleTypes (class_2398): only the constants the mod uses, registered under minecraft: ids.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11204 = simple("cloud");
    public static final class_2400 field_11207 = simple("end_rod");
    public static final class_2400 field_11215 = simple("enchant");
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<>());
    public static final class_2400 field_11221 = simple("explosion_emitter");
    public static final class_2400 field_11236 = simple("explosion");
    public static final class_2400 field_11237 = simple("large_smoke");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_23190 = simple("reverse_portal");
    public static final class_2400 field_29644 = simple("electric_spark");
    public static final class_2400 field_38908 = simple("sonic_boom");

    /**
     * Minecraft's simple particle types also take an always-show flag, which is set for
     * explosion_emitter; this stub has no such flag.
     */
    static class_2400 simple(String name) {
        return register(name, new class_2400());
    }

    static <T extends class_2396<?>> T register(String name, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("minecraft", name), type);
    }
}
