// Stand-in for Minecraft's HeightLimitView (class_5539): only what the mod calls.
package net.minecraft;

public interface class_5539 {
    int method_31607();
}
