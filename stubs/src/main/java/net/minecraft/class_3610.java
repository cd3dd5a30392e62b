// Stand-in for Minecraft's FluidState (class_3610): the world holds no fluids, so every block state carries the empty one.
package net.minecraft;

public record class_3610(boolean method_15769) {
    static final class_3610 EMPTY = new class_3610(true);
}
