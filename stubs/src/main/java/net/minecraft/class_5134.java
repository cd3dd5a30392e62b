// Stand-in for Minecraft's EntityAttributes (class_5134): only what the mod calls, as entries keyed under minecraft: ids.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health");
    public static final class_6880<class_1320> field_23717 = of("follow_range");
    public static final class_6880<class_1320> field_23718 = of("knockback_resistance");
    public static final class_6880<class_1320> field_23719 = of("movement_speed");
    public static final class_6880<class_1320> field_23720 = of("flying_speed");
    public static final class_6880<class_1320> field_23721 = of("attack_damage");
    public static final class_6880<class_1320> field_23722 = of("attack_knockback");
    public static final class_6880<class_1320> field_23724 = of("armor");
    public static final class_6880<class_1320> field_23725 = of("armor_toughness");
    public static final class_6880<class_1320> field_47761 = of("step_height");

    private static class_6880<class_1320> of(String name) {
        // Each attribute is a bare class_1320 made with no arguments and added to no registry,
        // unlike Minecraft, which registers each attribute with its default and bounds.
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.key("attribute"), class_2960.method_60655("minecraft", name)), new class_1320());
    }
}
