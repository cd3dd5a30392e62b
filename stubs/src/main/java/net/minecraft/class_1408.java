// Stand-in for Minecraft's EntityNavigation (class_1408): only what the mod calls, plus the host's tick().
package net.minecraft;

public abstract class class_1408 {
    final class_1308 mob;
    protected class_8 field_6678;
    private final class_13 navigator;
    private class_11 path;
    private double speed;
    private boolean canSwim, canOpenDoors;

    protected class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
        navigator = method_6336((int) Math.floor(mob.method_45325(class_5134.field_23717) * 16));
    }

    protected abstract class_13 method_6336(int range);

    public boolean method_6335(class_1297 entity, double speed) { return startMovingTo(entity.method_73189(), speed); }

    public boolean method_6337(double x, double y, double z, double speed) { return startMovingTo(new class_243(x, y, z), speed); }

    /**
     * Always returns true here, while Minecraft returns false when no path to the end is found.
     */
    private boolean startMovingTo(class_243 end, double speed) {
        path = navigator.findPath(mob, end);
        this.speed = speed;
        return true;
    }

    public void method_6356() {
        if (path != null) path = navigator.findPath(mob, path.end);
    }

    public void method_6340() { path = null; }

    public class_11 method_6345() { return path; }

    public boolean method_6357() { return path == null || path.method_46(); }

    public boolean method_23966() { return !method_6357(); }

    public void method_6354(boolean canSwim) { this.canSwim = canSwim; }

    public void method_70687(boolean canOpenDoors) { this.canOpenDoors = canOpenDoors; }

    boolean flies() { return false; }

    // Called by the mob each tick: hands the path's end to the move control until the mob is there.
    public void tick() {
        if (method_6357()) return;
        double dx = path.end.field_1352 - mob.method_23317(), dz = path.end.field_1350 - mob.method_23321();
        double dy = flies() ? path.end.field_1351 - mob.method_23318() : 0;
        double w = mob.method_17681(), tol = w > 0.75 ? w / 2 : 0.75 - w / 2;
        if (dx * dx + dy * dy + dz * dz < tol * tol) path.finished = true;
        else mob.method_5962().method_6239(path.end.field_1352, path.end.field_1351, path.end.field_1350, speed);
    }
}
