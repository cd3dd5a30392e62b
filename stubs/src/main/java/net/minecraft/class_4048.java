// Stand-in for Minecraft's EntityDimensions (class_4048): only what the mod calls.
package net.minecraft;

/**
 * Lacks the fixed flag and attachments of Minecraft's record.
 */
public record class_4048(float comp_2185, float height, float eyeHeight) {
    public static class_4048 method_18384(float width, float height) { return new class_4048(width, height, height * 0.85f); }

    public class_4048 method_55685(float eyeHeight) { return new class_4048(comp_2185, height, eyeHeight); }

    public class_238 method_30231(double x, double y, double z) {
        double r = comp_2185 / 2.0;
        return new class_238(x - r, y, z - r, x + r, y + height, z + r);
    }
}
