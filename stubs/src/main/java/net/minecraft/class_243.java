// Stand-in for Minecraft's Vec3d (class_243): only what the mod calls.
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public static class_243 method_24953(class_2382 v) { return new class_243(v.x + 0.5, v.y + 0.5, v.z + 0.5); }

    /**
     * Uses exact Math.cos and Math.sin, whereas Minecraft's version reads MathHelper's sine lookup
     * table, so results can differ slightly in the low digits.
     */
    public static class_243 method_1030(float pitch, float yaw) {
        float f = (float) Math.cos(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float g = (float) Math.sin(-yaw * (float) (Math.PI / 180.0) - (float) Math.PI);
        float h = -(float) Math.cos(-pitch * (float) (Math.PI / 180.0));
        float i = (float) Math.sin(-pitch * (float) (Math.PI / 180.0));
        return new class_243(g * h, i, f * h);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); }

    public class_243 method_1023(double x, double y, double z) { return method_1031(-x, -y, -z); }

    public class_243 method_1020(class_243 v) { return method_1023(v.field_1352, v.field_1351, v.field_1350); }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public class_243 method_1021(double d) { return method_18805(d, d, d); }

    public double method_1026(class_243 v) {
        return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350;
    }

    public double method_1027() { return method_1026(this); }

    public double method_1033() { return Math.sqrt(method_1027()); }

    public double method_1025(class_243 v) { return method_1020(v).method_1027(); }

    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }

    public class_243 method_1029() {
        double d = method_1033();
        return d < 1.0E-5F ? field_1353 : new class_243(field_1352 / d, field_1351 / d, field_1350 / d);
    }

    public class_243 method_1024(float angle) {
        // Same difference: exact trigonometry here, MathHelper's table in Minecraft.
        float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }
}
