// Stand-in for Minecraft's RevengeGoal (class_1399): only what the mod calls; targets the last attacker and can call others of its kind.
package net.minecraft;

import java.util.List;

public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private List<Class<?>> noHelpTypes;
    private int lastAttackedTime;

    public class_1399(class_1308 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
    }

    public class_1399 method_6318(Class<?>... noHelpTypes) {
        this.noHelpTypes = List.of(noHelpTypes);
        return this;
    }

    @Override
    public boolean method_6264() {
        class_1309 a = mob.method_6065();
        // Unlike Minecraft, this never checks the universal anger game rule, so a player attacker
        // is never skipped for that reason.
        if (mob.method_6117() == lastAttackedTime || a == null) return false;
        for (Class<?> c : noRevengeTypes) if (c.isAssignableFrom(a.getClass())) return false;
        return attackable(a);
    }

    @Override
    public void method_6269() {
        class_1309 a = mob.method_6065();
        mob.method_5980(a);
        target = a;
        lastAttackedTime = mob.method_6117();
        maxUnseen = 300;
        if (noHelpTypes != null) {
            double d = followRange();
            for (class_1308 m : mob.method_73183().method_8390(mob.getClass(), mob.method_5829().method_1009(d, 10, d),
                    m -> m != mob && !m.method_7325() && m.method_5968() == null && !m.method_5722(a) && !noHelpTypes.contains(m.getClass())))
                m.method_5980(a);
        }
        super.method_6269();
    }
}
