// Stand-in for Minecraft's BlockView (class_1922): only what the mod calls.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    /**
     * Only one outline box per block is tested here. Minecraft also tests fluid shapes when asked
     * to and reports the side that was hit.
     */
    default class_3965 method_17742(class_3959 c) {
        class_243 s = c.start, e = c.end, d = e.method_1020(s);
        double sx = s.field_1352 - 1.0E-7 * d.field_1352, sy = s.field_1351 - 1.0E-7 * d.field_1351, sz = s.field_1350 - 1.0E-7 * d.field_1350;
        double mx = e.field_1352 + 1.0E-7 * d.field_1352 - sx, my = e.field_1351 + 1.0E-7 * d.field_1351 - sy, mz = e.field_1350 + 1.0E-7 * d.field_1350 - sz;
        int x = (int) Math.floor(sx), y = (int) Math.floor(sy), z = (int) Math.floor(sz);
        int px = (int) Math.signum(mx), py = (int) Math.signum(my), pz = (int) Math.signum(mz);
        double tx = px == 0 ? Double.MAX_VALUE : px / mx, ty = py == 0 ? Double.MAX_VALUE : py / my, tz = pz == 0 ? Double.MAX_VALUE : pz / mz;
        double vx = tx * (px > 0 ? 1 - (sx - Math.floor(sx)) : sx - Math.floor(sx));
        double vy = ty * (py > 0 ? 1 - (sy - Math.floor(sy)) : sy - Math.floor(sy));
        double vz = tz * (pz > 0 ? 1 - (sz - Math.floor(sz)) : sz - Math.floor(sz));
        class_3965 hit = hitBlock(new class_2338(x, y, z), s, d);
        while (hit == null) {
            if (vx > 1 && vy > 1 && vz > 1) return new class_3965(class_239.class_240.field_1333, e);
            if (vx < vy && vx < vz) { x += px; vx += tx; }
            else if (vy < vz && vy <= vx) { y += py; vy += ty; }
            else { z += pz; vz += tz; }
            hit = hitBlock(new class_2338(x, y, z), s, d);
        }
        return hit;
    }

    private class_3965 hitBlock(class_2338 p, class_243 s, class_243 d) {
        class_265 shape = method_8320(p).method_26220(this, p);
        if (shape.method_1110() || d.method_1027() < 1.0E-7) return null;
        class_238 box = shape.box.method_989(p.x, p.y, p.z);
        class_243 in = s.method_1019(d.method_1021(0.001));
        if (box.method_1006(in)) return new class_3965(class_239.class_240.field_1332, in);
        double t = box.hitT(s, d);
        return t < 1 ? new class_3965(class_239.class_240.field_1332, s.method_1019(d.method_1021(t))) : null;
    }
}
