// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value on one entity.
package net.minecraft;

public class class_1324 {
    private double base;

    class_1324(double base) { this.base = base; }

    public void method_6192(double base) { this.base = base; }

    public double method_6194() { return base; }
}
