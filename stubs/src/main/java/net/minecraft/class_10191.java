// Stand-in for Minecraft's EquipmentAssetKeys (class_10191): only what the mod calls.
package net.minecraft;

public final class class_10191 {
    public static final class_5321<class_2378<Object>> field_55214 = class_5321.method_29180(class_2960.method_60655("minecraft", "equipment_asset"));

    private class_10191() {
    }
}
