// Stand-in for Minecraft's ServerChunkManager (class_3215): only what the mod calls.
package net.minecraft;

public class class_3215 extends class_2802 {
    final class_2794 generator = new class_2794();

    public class_2794 method_12129() { return generator; }
}
