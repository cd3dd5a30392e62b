// Stand-in for Minecraft's LocalDifficulty (class_1266): only what the mod calls.
package net.minecraft;

public class class_1266 {
}
