// Stand-in for Minecraft's ModelTransformationMode (class_811): only what the mod calls (FIXED).
package net.minecraft;

public enum class_811 {
    field_4319
}
