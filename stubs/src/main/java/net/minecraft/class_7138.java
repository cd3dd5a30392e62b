// Stand-in for Minecraft's NoiseConfig (class_7138): only passed along; the flat world has no noise.
package net.minecraft;

public final class class_7138 {
}
