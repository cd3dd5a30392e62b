// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value on one entity, plus its add-value modifiers.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
    private double base;
    final Map<Object, Double> modifiers = new HashMap<>();

    class_1324(double base) { this.base = base; }

    public void method_6192(double base) { this.base = base; }

    public double method_6201() { return base; }

    public double method_6194() { return base + modifiers.values().stream().mapToDouble(Double::doubleValue).sum(); }
}
