// Stand-in for Minecraft's Box (class_238): only what the mod calls.
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 p) { this(p.x, p.y, p.z, p.x + 1, p.y + 1, p.z + 1); }

    public class_238(class_243 a, class_243 b) {
        this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350);
    }

    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_997(class_243 v) { return method_989(v.field_1352, v.field_1351, v.field_1350); }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }

    public class_238 method_1014(double d) { return method_1009(d, d, d); }

    public class_238 method_1011(double d) { return method_1014(-d); }

    public class_238 method_18804(class_243 v) {
        double x = v.field_1352, y = v.field_1351, z = v.field_1350;
        return new class_238(field_1323 + Math.min(x, 0), field_1322 + Math.min(y, 0), field_1321 + Math.min(z, 0),
            field_1320 + Math.max(x, 0), field_1325 + Math.max(y, 0), field_1324 + Math.max(z, 0));
    }

    public class_243 method_1005() {
        return new class_243(field_1323 + 0.5 * (field_1320 - field_1323), field_1322 + 0.5 * (field_1325 - field_1322),
            field_1321 + 0.5 * (field_1324 - field_1321));
    }

    public boolean method_1006(class_243 v) {
        return v.field_1352 >= field_1323 && v.field_1352 < field_1320 && v.field_1351 >= field_1322
            && v.field_1351 < field_1325 && v.field_1350 >= field_1321 && v.field_1350 < field_1324;
    }

    public boolean method_994(class_238 b) {
        return field_1323 < b.field_1320 && field_1320 > b.field_1323 && field_1322 < b.field_1325
            && field_1325 > b.field_1322 && field_1321 < b.field_1324 && field_1324 > b.field_1321;
    }

    public Optional<class_243> method_992(class_243 from, class_243 to) {
        class_243 d = to.method_1020(from);
        double t = hitT(from, d);
        return t < 1 ? Optional.of(from.method_1019(d.method_1021(t))) : Optional.empty();
    }

    // Fraction (0..1) of from->from+d where the segment enters this box through a face; 1 when it does not.
    double hitT(class_243 f, class_243 d) {
        double x = f.field_1352, y = f.field_1351, z = f.field_1350, dx = d.field_1352, dy = d.field_1351, dz = d.field_1350;
        double t = 1;
        if (Math.abs(dx) > 1.0E-7) t = face(t, ((dx > 0 ? field_1323 : field_1320) - x) / dx, y, dy, field_1322, field_1325, z, dz, field_1321, field_1324);
        if (Math.abs(dy) > 1.0E-7) t = face(t, ((dy > 0 ? field_1322 : field_1325) - y) / dy, z, dz, field_1321, field_1324, x, dx, field_1323, field_1320);
        if (Math.abs(dz) > 1.0E-7) t = face(t, ((dz > 0 ? field_1321 : field_1324) - z) / dz, x, dx, field_1323, field_1320, y, dy, field_1322, field_1325);
        return t;
    }

    private static double face(double best, double t, double a, double da, double minA, double maxA, double b, double db, double minB, double maxB) {
        double pa = a + t * da, pb = b + t * db;
        return 0 < t && t < best && minA - 1.0E-7 < pa && pa < maxA + 1.0E-7 && minB - 1.0E-7 < pb && pb < maxB + 1.0E-7 ? t : best;
    }
}
