// Stand-in for Minecraft's SoundCategory (class_3419): only the constants the mod uses.
package net.minecraft;

public enum class_3419 {
    field_15247, // RECORDS
    field_15245, // BLOCKS
    field_15251, // HOSTILE
    field_15248 // PLAYERS
}
