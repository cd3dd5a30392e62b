// Stand-in for Minecraft's VoxelShape (class_265): one box in block-local coordinates, empty when it has no volume.
package net.minecraft;

public class class_265 {
    final class_238 box;

    public class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        box = new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public boolean method_1110() {
        return box.field_1323 >= box.field_1320 || box.field_1322 >= box.field_1325 || box.field_1321 >= box.field_1324;
    }
}
