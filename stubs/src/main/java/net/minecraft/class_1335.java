// Stand-in for Minecraft's MoveControl (class_1335): only what the mod calls, plus the host's tick().
package net.minecraft;

public class class_1335 {
    final class_1308 entity;
    private double x, y, z, speed;
    boolean moving;

    public class_1335(class_1308 entity) { this.entity = entity; }

    public void method_6239(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        moving = true;
    }

    // Called by the mob each tick: one step toward the wanted position, as each moveTo lasts a tick in Minecraft;
    // the entity's next tick moves it with collisions, so the collision flags come from this step.
    public void tick() {
        if (!moving) return;
        moving = false;
        step(false, entity.method_45325(class_5134.field_23719));
    }

    final void step(boolean fly, double attribute) {
        double dx = x - entity.method_23317(), dy = fly ? y - entity.method_23318() : 0, dz = z - entity.method_23321();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d == 0) return;
        double f = Math.min(1, speed * attribute / d);
        entity.walk = new class_243(dx * f, dy * f, dz * f);
        if (dx != 0 || dz != 0) {
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
            entity.method_36456(yaw);
            entity.field_6283 = yaw;
        }
    }
}
