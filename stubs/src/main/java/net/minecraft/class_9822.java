// Stand-in for Minecraft's StructureLiquidSettings (class_9822): only what the mod calls.
package net.minecraft;

public enum class_9822 {
    field_52237 // IGNORE_WATERLOGGING
}
