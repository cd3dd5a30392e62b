// Stand-in for Minecraft's WorldChunk (class_2818): only what the mod calls.
package net.minecraft;

public class class_2818 extends class_2791 {
    boolean loaded;
}
