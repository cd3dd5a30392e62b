// Stand-in for Minecraft's TrackTargetGoal (class_1405): the shared part of the target goals (not called by the mod itself).
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    final class_1308 mob;
    private final boolean checkVisibility;
    class_1309 target;
    int maxUnseen = 60;
    private int unseen;

    class_1405(class_1308 mob, boolean checkVisibility) {
        this.mob = mob;
        this.checkVisibility = checkVisibility;
        method_6265(EnumSet.of(class_4134.field_18408));
    }

    double followRange() { return mob.method_45325(class_5134.field_23717); }

    static boolean attackable(class_1309 t) {
        return t.method_5805() && !(t instanceof class_1657 p && (p.method_68878() || p.method_7325()));
    }

    boolean inRange(class_1309 t) { return mob.method_5858(t) <= followRange() * followRange(); }

    @Override
    public boolean method_6266() {
        class_1309 t = mob.method_5968() != null ? mob.method_5968() : target;
        // Minecraft also ends the goal when the mob may not target the entity or both share a
        // team; this stub checks neither.
        if (t == null || !attackable(t) || !inRange(t)) return false;
        if (checkVisibility) {
            if (mob.method_6057(t)) unseen = 0;
            else if (++unseen > method_38847(maxUnseen)) return false;
        }
        mob.method_5980(t);
        return true;
    }

    @Override
    public void method_6269() { unseen = 0; }

    @Override
    public void method_6270() {
        mob.method_5980(null);
        target = null;
    }

    boolean canSeeIfNeeded(class_1309 t) { return !checkVisibility || mob.method_6057(t); }
}
