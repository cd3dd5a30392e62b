// Stand-in for Minecraft's EquipmentType (class_8051): only what the mod calls.
package net.minecraft;

public enum class_8051 {
    field_41934("helmet", 11), field_41935("chestplate", 16), field_41936("leggings", 15), field_41937("boots", 13), field_48838("body", 16);

    private final String name;
    private final int baseMaxDamage;

    class_8051(String name, int baseMaxDamage) {
        this.name = name;
        this.baseMaxDamage = baseMaxDamage;
    }

    public String method_48400() {
        return name;
    }

    public int getMaxDamage(int multiplier) {
        return baseMaxDamage * multiplier;
    }
}
