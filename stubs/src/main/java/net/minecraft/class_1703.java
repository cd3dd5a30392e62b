// Stand-in for Minecraft's ScreenHandler (class_1703): only what the mod calls.
package net.minecraft;

public abstract class class_1703 {
}
