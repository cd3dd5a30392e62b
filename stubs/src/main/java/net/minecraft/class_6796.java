// Stand-in for Minecraft's PlacedFeature (class_6796): only a type for its registry key.
package net.minecraft;

public final class class_6796 {
}
