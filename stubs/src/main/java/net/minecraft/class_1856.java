// Stand-in for Minecraft's Ingredient (class_1856): only named as a type by the mod.
package net.minecraft;

public final class class_1856 {
}
