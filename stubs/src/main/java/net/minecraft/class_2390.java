// Stand-in for Minecraft's DustParticleEffect (class_2390): only what the mod calls.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
}
