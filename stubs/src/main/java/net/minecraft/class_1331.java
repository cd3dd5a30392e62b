// Stand-in for Minecraft's FlightMoveControl (class_1331): only what the mod calls; moves in 3D without gravity.
package net.minecraft;

public class class_1331 extends class_1335 {
    private final boolean noGravity;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.noGravity = noGravity;
    }

    @Override
    public void tick() {
        if (moving) {
            moving = false;
            entity.method_5875(true);
            step(true, entity.method_45325(entity.method_24828() ? class_5134.field_23719 : class_5134.field_23720));
        } else if (!noGravity) entity.method_5875(false);
    }
}
