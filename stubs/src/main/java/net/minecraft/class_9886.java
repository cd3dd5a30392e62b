// Stand-in for Minecraft's ToolMaterial (class_9886): only what the mod calls.
package net.minecraft;

public record class_9886(class_6862<class_2248> incorrectBlocksForDrops, int durability, float speed, float attackDamageBonus,
        int enchantmentValue, class_6862<class_1792> repairItems) {
    public static final class_9886 field_52590 = new class_9886(
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "incorrect_for_netherite_tool")),
            2031, 9.0F, 4.0F, 15,
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("minecraft", "netherite_tool_materials")));
}
