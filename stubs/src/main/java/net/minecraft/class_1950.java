// Stand-in for Minecraft's ChunkCache (class_1950): a block view over a world.
package net.minecraft;

public class class_1950 implements class_1922 {
    final class_1937 world;

    public class_1950(class_1937 world) { this.world = world; }

    @Override
    public class_2680 method_8320(class_2338 pos) { return world.method_8320(pos); }
}
