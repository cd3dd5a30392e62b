// Stand-in for Minecraft's MeleeAttackGoal (class_1366): only what the mod calls; chases the target and hits it in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int lastCheck = -20, repath, cooldown;
    private double lastX, lastY, lastZ;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (mob.field_6012 - lastCheck < 20) return false;
        lastCheck = mob.field_6012;
        class_1309 t = mob.method_5968();
        // Minecraft also starts only when a path to the target is found or the target is already
        // in attack range; this stub needs just a live target.
        return t != null && t.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 t = mob.method_5968();
        if (t == null || !t.method_5805() || t instanceof class_1657 p && (p.method_68878() || p.method_7325())) return false;
        return pauseWhenMobIdle || !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6335(mob.method_5968(), speed);
        repath = 0;
        cooldown = 0;
    }

    @Override
    public void method_6270() {
        class_1309 t = mob.method_5968();
        if (t instanceof class_1657 p && (p.method_68878() || p.method_7325())) mob.method_5980(null);
        mob.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() { return true; }

    @Override
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_6226(t, 30, 30);
        repath = Math.max(repath - 1, 0);
        if ((pauseWhenMobIdle || mob.method_6057(t)) && repath <= 0 && (lastX == 0 && lastY == 0 && lastZ == 0
                || t.method_73189().method_1025(new class_243(lastX, lastY, lastZ)) >= 1 || mob.method_59922().method_43057() < 0.05f)) {
            lastX = t.method_23317();
            lastY = t.method_23318();
            lastZ = t.method_23321();
            double d = mob.method_5858(t);
            repath = 4 + mob.method_59922().method_43048(7) + (d > 1024 ? 10 : d > 256 ? 5 : 0);
            if (!mob.method_5942().method_6335(t, speed)) repath += 15;
            repath = method_38847(repath);
        }
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.method_17681() * 2;
        // Minecraft checks reach against the mob's attack box; this stub compares squared distance
        // with twice the mob's width, squared, plus the target's width.
        if (cooldown <= 0 && mob.method_5858(t) <= reach * reach + t.method_17681() && mob.method_6057(t)) {
            cooldown = method_38847(20);
            mob.method_6104(class_1268.field_5808);
            mob.method_6121((class_3218) mob.method_73183(), t);
        }
    }

    protected int method_28349() { return method_38847(20); }
}
