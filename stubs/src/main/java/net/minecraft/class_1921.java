// Stand-in for Minecraft's RenderLayer (class_1921): a named layer for a texture.
package net.minecraft;

public record class_1921(String name, class_2960 texture) {
}
