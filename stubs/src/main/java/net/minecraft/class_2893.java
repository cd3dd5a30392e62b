// Stand-in for Minecraft's GenerationStep (class_2893): only what the mod calls.
package net.minecraft;

public class class_2893 {
    public enum class_2895 {
        field_13176 // UNDERGROUND_ORES
    }
}
