// Stand-in for Minecraft's Entity (class_1297): only what the mod calls, plus position, movement and removal for the host.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    public static int nextId;
    // Host hook: when >= 0, the next entity made takes this id (the client mirror of a server entity, or one loaded from a save).
    public static int mirrorId = -1;
    private final int id = mirrorId >= 0 ? mirrorId : nextId++;
    /**
     * The UUID is built from the id, so the same ids give the same UUIDs on every run, while
     * Minecraft draws a random UUID for each entity.
     */
    private final UUID uuid = new UUID(0L, id);
    private final class_1299<?> type;
    private final class_1937 world;
    /**
     * The random source is seeded with the id here, while Minecraft's entity random is not seeded
     * this way.
     */
    protected final class_5819 field_5974 = class_5819.method_43049(id);
    protected final class_2945 field_6011;
    public boolean field_5976, field_5992, field_6037, field_64356, field_27857, field_28628;
    public int field_6008, field_6012;
    private class_243 pos = class_243.field_1353, velocity = class_243.field_1353;
    class_243 lastPos = pos, walk = pos;
    private float yaw, pitch;
    private class_4050 pose = class_4050.field_18076;
    private class_4048 dimensions;
    private class_238 box;
    private boolean onGround, noGravity, sneaking;
    private double fallDistance, stepDistance;
    private int fireTicks;
    private class_5529 removal;
    private class_2561 customName;
    private final Set<String> tags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 b = new class_2945.class_9222();
        method_5693(b);
        field_6011 = b.tracker;
        dimensions = method_18377(pose);
        method_5814(0, 0, 0);
    }

    protected void method_5693(class_2945.class_9222 builder) {}

    public int method_5628() { return id; }

    public UUID method_5667() { return uuid; }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_73183() { return world; }

    public class_5819 method_59922() { return field_5974; }

    public class_8109 method_48923() { return world.method_48963(); }

    // Entity tick: age, fire, then velocity plus the last move control step (walk) applied in one move with block collisions, then gravity and drag.
    public void method_5773() {
        field_6012++;
        if (fireTicks > 0 && fireTicks-- % 20 == 0 && !method_5753() && world instanceof class_3218 sw) method_64397(sw, method_48923().onFire(), 1);
        move(velocity.method_1019(walk));
        walk = class_243.field_1353;
        double drag = onGround ? 0.546 : 0.91;
        velocity = new class_243(velocity.field_1352 * drag, (velocity.field_1351 - (noGravity ? 0 : 0.08)) * 0.98, velocity.field_1350 * drag);
    }

    // Host/navigation hook: moves by d, axis by axis in half-block steps, stopping at blocks; sets the collision and ground flags.
    public void move(class_243 d) {
        double x = pos.field_1352, y = pos.field_1351, z = pos.field_1350, dy = d.field_1351;
        double nx = step(x, y, z, d.field_1352, 0), nz = step(nx, y, z, d.field_1350, 2), ny = step(nx, y, nz, dy, 1);
        boolean bx = Math.abs(x + d.field_1352 - nx) > 1e-9, bz = Math.abs(z + d.field_1350 - nz) > 1e-9;
        field_5976 = bx || bz;
        field_5992 = Math.abs(y + dy - ny) > 1e-9;
        if (field_5992 && dy < 0) {
            double floor = Math.ceil(ny + dy / Math.ceil(-dy / 0.5));
            if (floor < ny && world.method_8587(this, dimensions.method_30231(nx, floor, nz))) ny = floor;
        }
        if (dy != 0) onGround = field_5992 && dy < 0;
        velocity = new class_243(bx ? 0 : velocity.field_1352, field_5992 ? 0 : velocity.field_1351, bz ? 0 : velocity.field_1350);
        method_5814(nx, ny, nz);
        class_2338 below = method_24515().method_10074();
        class_2680 ground = world.method_8320(below);
        method_5623(ny - y, onGround, ground, below);
        if (onGround && (stepDistance += Math.hypot(nx - x, nz - z)) > 1) {
            stepDistance = 0;
            method_5712(below, ground);
        }
    }

    private double step(double x, double y, double z, double d, int axis) {
        int n = (int) Math.ceil(Math.abs(d) / 0.5);
        double c = axis == 0 ? x : axis == 1 ? y : z;
        for (int i = 0; i < n; i++) {
            double next = c + d / n;
            if (!world.method_8587(this, dimensions.method_30231(axis == 0 ? next : x, axis == 1 ? next : y, axis == 2 ? next : z))) break;
            c = next;
        }
        return c;
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
        if (onGround) {
            if (fallDistance > 0) method_5747(fallDistance, 1.0f, method_48923().fall());
            fallDistance = 0;
        } else if (heightDifference < 0) fallDistance -= heightDifference;
    }

    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) { return false; }

    public void method_38785() { fallDistance = 0; }

    protected void method_5712(class_2338 pos, class_2680 state) {}

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        box = dimensions.method_30231(x, y, z);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
        method_5814(x, y, z);
        lastPos = pos;
    }

    public void method_24203(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }

    public void method_5859(double x, double y, double z) { method_24203(x, y, z); }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public class_243 method_73189() { return pos; }

    public double method_23320() { return pos.field_1351 + dimensions.eyeHeight(); }

    public class_243 method_33571() { return new class_243(pos.field_1352, method_23320(), pos.field_1350); }

    public class_2338 method_24515() { return class_2338.method_49638(pos); }

    public int method_31477() { return method_24515().method_10263(); }

    public int method_31479() { return method_24515().method_10260(); }

    public double method_23322(double widthScale) { return pos.field_1352 + method_17681() * (2 * field_5974.method_43058() - 1) * widthScale; }

    public double method_23325(double widthScale) { return pos.field_1350 + method_17681() * (2 * field_5974.method_43058() - 1) * widthScale; }

    public class_238 method_5829() { return box; }

    public float method_17681() { return dimensions.comp_2185(); }

    public float method_17682() { return dimensions.height(); }

    public class_4048 method_18377(class_4050 pose) { return type.dimensions; }

    public class_4050 method_18376() { return pose; }

    public void method_18380(class_4050 pose) {
        this.pose = pose;
        dimensions = method_18377(pose);
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    // Includes the pending walk step, as Minecraft's velocity carries the walking motion.
    public class_243 method_18798() { return velocity.method_1019(walk); }

    public void method_18799(class_243 v) { velocity = v; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public boolean method_24828() { return onGround; }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    public class_243 method_5720() { return class_243.method_1030(pitch, yaw); }

    /**
     * tickDelta is ignored, unlike Minecraft, which interpolates between the last and the current
     * pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return method_5720(); }

    public double method_5707(class_243 v) { return pos.method_1025(v); }

    public double method_5858(class_1297 e) { return pos.method_1025(e.pos); }

    public float method_5739(class_1297 e) { return (float) pos.method_1022(e.pos); }

    public class_2680 method_25936() { return world.method_8320(method_24515().method_10074()); }

    public boolean method_5757() {
        class_2338 eyes = class_2338.method_49638(method_33571());
        return !world.method_8320(eyes).method_26220(world, eyes).method_1110();
    }

    /**
     * Any fluid in the feet block counts here, lava included, whereas Minecraft reports contact
     * with water only.
     */
    public boolean method_5721() { return !world.method_8320(method_24515()).method_26227().method_15769(); }

    // Full sky light in the open by day (Minecraft's sky darkens from about time 12300 to 23700), none otherwise.
    public float method_5718() {
        long t = world.method_75260() % 24000;
        return (t < 12300 || t > 23700) && world.method_8311(class_2338.method_49638(method_33571())) ? 1.0f : 0.0f;
    }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * Seconds are rounded to ticks here, while Minecraft floors them, so 0.03 seconds gives 1 tick
     * here and 0 in Minecraft.
     */
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, Math.round(seconds * 20)); }

    public int method_20802() { return fireTicks; }

    public boolean method_5753() { return type.fireImmune; }

    public boolean method_7325() { return false; }

    public boolean method_5863() { return false; }

    public boolean method_5810() { return false; }

    public boolean method_5722(class_1297 other) { return other == this || method_61416(other) || other.method_61416(this); }

    protected boolean method_61416(class_1297 other) { return false; }

    public boolean method_61113(class_1937 from, class_1937 to) { return true; }

    public void method_5742(class_3222 player) {}

    public boolean method_5805() { return !method_31481(); }

    public boolean method_31481() { return removal != null; }

    public void method_5650(class_5529 reason) { removal = reason; }

    public void method_31472() { method_5650(class_5529.field_26999); }

    public void method_5768(class_3218 world) { method_5650(class_5529.field_26998); }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public boolean method_64420(class_1282 source, float amount) {
        return world instanceof class_3218 sw && method_64397(sw, source, amount);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // There is no silence check here, unlike Minecraft, which plays nothing for a silent
        // entity.
        if (sound != null) world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, sound, method_5634(), volume, pitch);
    }

    public class_3419 method_5634() { return class_3419.field_15251; }

    public class_1542 method_5706(class_3218 world, class_1935 item) {
        // An empty stack still spawns a drop and no pickup delay is set, whereas Minecraft returns
        // null for an empty stack and gives the drop its default pickup delay.
        class_1542 drop = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, new class_1799(item));
        world.method_8649(drop);
        return drop;
    }

    public Set<String> method_5752() { return tags; }

    public boolean method_5780(String tag) { return tags.add(tag); }

    public void method_5665(class_2561 name) { customName = name; }

    public class_2561 method_5797() { return customName; }

    public boolean method_16914() { return customName != null; }

    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43471(type.translationKey()); }

    /**
     * The name comes back plain, without the team decoration and hover text that Minecraft adds to
     * display names.
     */
    public class_2561 method_5476() { return method_5477(); }

    // The base fields the host keeps (type and id for the host to rebuild it, position, rotation, tags), as Minecraft saves them with the custom data.
    public void method_5652(class_11372 view) {
        // Velocity, fall distance, fire ticks and the custom name are left out here, all of which
        // Minecraft also saves.
        view.nbt.map.putAll(java.util.Map.of("Type", type, "Id", id, "Pos", pos, "Rotation", List.of(yaw, pitch), "Tags", List.copyOf(tags)));
    }

    public void method_5749(class_11368 view) {
        if (view.nbt.map.get("Pos") instanceof class_243 p && view.nbt.map.get("Rotation") instanceof List<?> r)
            method_5808(p.field_1352, p.field_1351, p.field_1350, (Float) r.get(0), (Float) r.get(1));
        if (view.nbt.map.get("Tags") instanceof List<?> t) t.forEach(s -> tags.add((String) s));
    }

    public enum class_5529 { field_26998, field_26999 }
}
