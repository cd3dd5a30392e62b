// Stand-in for Minecraft's Monster (class_1569): only what the mod calls.
package net.minecraft;

public interface class_1569 {
}
