// Stand-in for Minecraft's Hand (class_1268): only what the mod calls.
package net.minecraft;

public enum class_1268 {
    field_5808;

    public class_1304 method_73186() {
        return class_1304.field_6173;
    }
}
