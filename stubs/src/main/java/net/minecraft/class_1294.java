// Stand-in for Minecraft's StatusEffects (class_1294): only what the mod calls, as entries keyed under minecraft: ids.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5902 = of("levitation");
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5905 = of("invisibility");
    public static final class_6880<class_1291> field_5906 = of("slow_falling");
    public static final class_6880<class_1291> field_5907 = of("resistance");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5910 = of("strength", 3);
    public static final class_6880<class_1291> field_5911 = of("weakness", -4);
    public static final class_6880<class_1291> field_5912 = of("glowing");
    public static final class_6880<class_1291> field_5916 = of("nausea");
    public static final class_6880<class_1291> field_5924 = of("regeneration");

    private static class_6880<class_1291> of(String name) { return of(name, 0); }

    /**
     * Each effect holds only an attack damage amount here, while Minecraft's effects also carry a
     * category, a colour and attribute modifiers.
     */
    private static class_6880<class_1291> of(String name, double attackDamage) {
        return new class_6880.class_6883<>(class_5321.method_29179(class_7924.key("mob_effect"), class_2960.method_60655("minecraft", name)), new class_1291(attackDamage));
    }
}
