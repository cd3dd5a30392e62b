// Stand-in for Minecraft's LookAtEntityGoal (class_1361): only what the mod calls; now and then looks at the nearest such entity in range.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    private final class_1308 mob;
    private final Class<? extends class_1309> type;
    private final float range;
    private class_1309 target;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> type, float range) {
        this.mob = mob;
        this.type = type;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43057() >= 0.02f) return false;
        // Minecraft looks at the mob's current attack target first when it has one; this stub
        // always picks the nearest entity of the type.
        target = closest(mob, type, range, 3, e -> !e.method_7325() && mob.method_5858(e) <= range * range);
        return target != null;
    }

    @Override
    public boolean method_6266() { return target.method_5805() && mob.method_5858(target) <= range * range && lookTime > 0; }

    @Override
    public void method_6269() { lookTime = method_38847(40 + mob.method_59922().method_43048(40)); }

    @Override
    public void method_6270() { target = null; }

    @Override
    public void method_6268() {
        if (target.method_5805()) mob.method_5988().method_6230(target.method_23317(), target.method_23320(), target.method_23321(), 10, 40);
        lookTime--;
    }
}
