// Stand-in for Minecraft's LookControl (class_1333): only what the mod calls, plus the host's tick(); turns the head yaw.
package net.minecraft;

public class class_1333 {
    private final class_1308 entity;
    private double x, z;
    private float maxYawChange;
    private int lookAtTimer;

    public class_1333(class_1308 entity) { this.entity = entity; }

    public void method_35111(class_1297 target) { method_6226(target, 10, 40); }

    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        method_6230(target.method_23317(), target.method_23320(), target.method_23321(), maxYawChange, maxPitchChange);
    }

    public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
        this.x = x;
        this.z = z;
        this.maxYawChange = maxYawChange;
        lookAtTimer = 2;
    }

    // Called by the mob each tick: the head turns toward the look target, or back to the body when there is none.
    public void tick() {
        float head = entity.field_6241;
        if (lookAtTimer > 0) {
            lookAtTimer--;
            float yaw = (float) Math.toDegrees(Math.atan2(z - entity.method_23321(), x - entity.method_23317())) - 90;
            entity.field_6241 = head + Math.max(-maxYawChange, Math.min(maxYawChange, wrap(yaw - head)));
        } else entity.field_6241 = head + Math.max(-10, Math.min(10, wrap(entity.field_6283 - head)));
    }

    private static float wrap(float degrees) {
        float d = degrees % 360;
        return d >= 180 ? d - 360 : d < -180 ? d + 360 : d;
    }
}
