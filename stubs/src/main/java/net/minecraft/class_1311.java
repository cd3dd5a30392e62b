// Stand-in for Minecraft's SpawnGroup (class_1311): only what the mod calls, plus MISC for the vanilla player and item types.
package net.minecraft;

public enum class_1311 {
    field_6302, field_17715
}
