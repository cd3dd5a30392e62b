// Stand-in for Minecraft's older ToolMaterial interface (class_1832): only what the mod overrides.
package net.minecraft;

public interface class_1832 {
    class_1856 method_8023();

    int method_8024();

    int method_8025();

    int method_8026();

    float method_8027();

    float method_8028();
}
