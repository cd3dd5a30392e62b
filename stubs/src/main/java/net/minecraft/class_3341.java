// Stand-in for Minecraft's BlockBox (class_3341): only what the mod calls.
package net.minecraft;

public class class_3341 {
    final int minX, minY, minZ, maxX, maxY, maxZ;

    /**
     * Inverted bounds stay as given, unlike Minecraft, which reports and reorders them.
     */
    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public int method_35415() { return minX; }

    public int method_35416() { return minY; }

    public int method_35417() { return minZ; }

    public int method_35418() { return maxX; }

    public int method_35419() { return maxY; }

    public int method_35420() { return maxZ; }

    public class_2338 method_22874() {
        return new class_2338(minX + (maxX - minX + 1) / 2, minY + (maxY - minY + 1) / 2, minZ + (maxZ - minZ + 1) / 2);
    }
}
