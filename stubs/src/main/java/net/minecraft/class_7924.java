// Stand-in for Minecraft's RegistryKeys (class_7924): only what the mod calls.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_3414>> field_41225 = key("sound_event");
    public static final class_5321<class_2378<class_3773>> field_41227 = key("worldgen/structure_piece");
    public static final class_5321<class_2378<class_7151<?>>> field_41231 = key("worldgen/structure_type");
    public static final class_5321<class_2378<class_6796>> field_41245 = key("worldgen/placed_feature");
    public static final class_5321<class_2378<class_3195>> field_41246 = key("worldgen/structure");
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = key("block_entity_type");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");
    public static final class_5321<class_2378<class_1761>> field_44688 = key("item_group");
    public static final class_5321<class_2378<class_52>> field_50079 = key("loot_table");

    static <T> class_5321<class_2378<T>> key(String name) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", name));
    }
}
