// Stand-in for Minecraft's Formatting (class_124): only the constants the mod uses.
package net.minecraft;

public enum class_124 {
    field_1062, // DARK_AQUA
    field_1065, // GOLD
    field_1080, // GRAY
    field_1078, // BLUE
    field_1075, // AQUA
    field_1061, // RED
    field_1076, // LIGHT_PURPLE
    field_1067, // BOLD
    field_1056 // ITALIC
}
