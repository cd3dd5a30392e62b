// Stand-in for Minecraft's Registries (class_7923): only what the mod calls, plus the built-in registries other stand-ins fill.
package net.minecraft;

public class class_7923 {
    /**
     * Only the nine registries added below enter this root, while Minecraft's root holds every
     * built-in registry.
     */
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_7924.key("root"));
    public static final class_2378<class_3414> field_41172 = add(new class_2378<>(class_7924.field_41225));
    public static final class_7922<class_2248> field_41175 = add(new class_7922<>(class_7924.field_41254, "air"));
    public static final class_7922<class_1299<?>> field_41177 = add(new class_7922<>(class_7924.field_41266, "pig"));
    public static final class_7922<class_1792> field_41178 = add(new class_7922<>(class_7924.field_41197, "air"));
    public static final class_2378<class_2396<?>> field_41180 = add(new class_2378<>(class_7924.key("particle_type")));
    public static final class_2378<class_2591<?>> field_41181 = add(new class_2378<>(class_7924.field_41255));
    public static final class_2378<class_1761> field_44687 = add(new class_2378<>(class_7924.field_44688));

    static {
        add(new class_2378<>(class_7924.field_41231));
        add(new class_2378<>(class_7924.field_41227));
    }

    static <R extends class_2378<?>> R add(R registry) {
        return class_2378.method_10230(field_41167, registry.key.method_29177(), registry);
    }
}
