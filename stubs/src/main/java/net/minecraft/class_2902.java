// Stand-in for Minecraft's Heightmap (class_2902): only what the mod calls.
package net.minecraft;

/**
 * Solid means a non-empty collision shape here, not Minecraft's blocks-movement test.
 */
public class class_2902 {
    public enum class_2903 {
        field_13194, field_13195, field_13197, field_13203;

        boolean test(class_1922 world, class_2338 pos) {
            class_2680 s = world.method_8320(pos);
            boolean solid = !s.method_26220(world, pos).method_1110(), fluid = !s.method_26227().method_15769();
            return switch (this) {
                case field_13194 -> !s.method_26215();
                case field_13195 -> solid;
                case field_13197 -> solid || fluid;
                case field_13203 -> (solid || fluid) && !s.method_26164(class_3481.field_15503);
            };
        }
    }
}
