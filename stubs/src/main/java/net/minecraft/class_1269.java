// Stand-in for Minecraft's ActionResult (class_1269): SUCCESS, CONSUME, PASS and FAIL.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811, field_5814
}
