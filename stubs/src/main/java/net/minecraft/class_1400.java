// Stand-in for Minecraft's ActiveTargetGoal (class_1400): only what the mod calls; targets the nearest such entity in follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
    private final Class<T> type;

    public class_1400(class_1308 mob, Class<T> type, boolean checkVisibility) {
        super(mob, checkVisibility);
        this.type = type;
    }

    @Override
    public boolean method_6264() {
        if (mob.method_59922().method_43048(method_38847(10)) != 0) return false;
        target = closest(mob, type, followRange(), 4, e -> attackable(e) && inRange(e) && canSeeIfNeeded(e));
        return target != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(target);
        super.method_6269();
    }
}
