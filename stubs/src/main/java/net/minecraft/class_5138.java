// Stand-in for Minecraft's StructureAccessor (class_5138): finds the structure starts recorded in the world's chunks.
package net.minecraft;

public class class_5138 {
    final class_3218 world;

    public class_5138(class_3218 world) {
        this.world = world;
    }

    public class_3449 method_28388(class_2338 pos, class_3195 structure) {
        for (class_2818 chunk : world.method_14178().chunks.values()) {
            class_3449 start = chunk.method_12181(structure);
            if (start != null && start.method_16657() && class_3443.contains(start.method_14969(), pos)) return start;
        }
        return class_3449.DEFAULT;
    }
}
