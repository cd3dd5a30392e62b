// Stand-in for Minecraft's CollisionView (class_1941): block collisions only.
package net.minecraft;

public interface class_1941 extends class_1922 {
    /**
     * Only block shapes count, each as one box; Minecraft also counts entities and the world
     * border.
     */
    default boolean method_8587(class_1297 entity, class_238 box) {
        for (class_2338 p : class_2338.method_10097(class_2338.method_49637(box.field_1323 - 1.0E-7 - 1, box.field_1322 - 1.0E-7 - 1, box.field_1321 - 1.0E-7 - 1),
                class_2338.method_49637(box.field_1320 + 1.0E-7 + 1, box.field_1325 + 1.0E-7 + 1, box.field_1324 + 1.0E-7 + 1))) {
            class_265 shape = method_8320(p).method_26220(this, p);
            if (!shape.method_1110() && shape.box.method_989(p.x, p.y, p.z).method_994(box)) return false;
        }
        return true;
    }

    default boolean method_17892(class_1297 entity) { return method_8587(entity, entity.method_5829()); }
}
