// Stand-in for Minecraft's WanderAroundFarGoal (class_1394): only what the mod calls; now and then walks to a random spot nearby.
package net.minecraft;

import java.util.EnumSet;

public class class_1394 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private double x, z;

    public class_1394(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_5819 r = mob.method_59922();
        if (r.method_43048(method_38847(120)) != 0) return false;
        // A random offset of up to 10 blocks on each horizontal axis at the mob's own height,
        // unchecked, where Minecraft picks a reachable spot with its wander targeting.
        x = mob.method_23317() + r.method_43048(21) - 10;
        z = mob.method_23321() + r.method_43048(21) - 10;
        return true;
    }

    @Override
    public boolean method_6266() { return !mob.method_5942().method_6357(); }

    @Override
    public void method_6269() { mob.method_5942().method_6337(x, mob.method_23318(), z, speed); }

    @Override
    public void method_6270() { mob.method_5942().method_6340(); }
}
