// Stand-in for Minecraft's PlayerEntity (class_1657): name, game mode, abilities, inventory, cooldowns, messages and melee.
package net.minecraft;

import java.util.OptionalInt;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private class_1934 gameMode = class_1934.field_9215;
    public class_1703 field_7512;
    public int foodLevel = 20;
    public float saturation = 5;

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    public abstract void method_7353(class_2561 message, boolean overlay);

    public class_1656 method_31549() { return abilities; }

    public class_1661 method_31548() { return inventory; }

    public class_1796 method_7357() { return cooldowns; }

    public void method_7336(class_1934 mode) {
        gameMode = mode;
        abilities.field_7477 = mode == class_1934.field_9220;
    }

    public boolean method_68878() { return gameMode == class_1934.field_9220; }

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    @Override
    public boolean method_5863() { return !method_7325() && super.method_5863(); }

    @Override
    public boolean method_5679(class_3218 world, class_1282 source) {
        // Minecraft also consults the drowning, fall, fire and freeze damage game rules here, but
        // this stub does not.
        return super.method_5679(world, source) || (method_68878() || method_7325()) && !source.method_48789(class_8103.field_42242);
    }

    @Override
    public void method_5773() {
        cooldowns.tick();
        super.method_5773();
    }

    @Override
    protected void method_6108() { field_6213++; }

    // A player's eyes are at 1.62.
    @Override
    protected class_4048 method_55694(class_4050 pose) { return super.method_55694(pose).method_55685(1.62f); }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.main[inventory.selected] : super.method_6118(slot);
    }

    // Host hook for eating, as HungerManager does: adds nutrition and saturation, capped by 20 and the food level.
    public void eat(int nutrition, float saturation) {
        foodLevel = Math.min(20, foodLevel + nutrition);
        this.saturation = Math.min(foodLevel, this.saturation + saturation);
    }

    /**
     * The sync id is fixed at 1 here, whereas Minecraft's server player counts its sync ids up.
     */
    public OptionalInt method_17355(class_3908 factory) {
        field_7512 = factory.method_17357(1, inventory, this);
        return OptionalInt.of(1);
    }

    // Host hook (the player's attack): attack damage plus the held item's modifiers, then the item's post-hit.
    public void method_7324(class_1297 target) {
        if (!(method_73183() instanceof class_3218 sw)) return;
        class_1799 stack = method_6118(class_1304.field_6173);
        double[] damage = {method_45325(class_5134.field_23721)};
        if (!stack.method_7960()) stack.method_57354(class_1304.field_6173, (a, m) -> {
            if (a.method_55838(class_5134.field_23721) && m.comp_2450() == class_1322.class_1323.field_6328) damage[0] += m.comp_2449();
        });
        method_6104(class_1268.field_5808);
        if (target.method_64397(sw, method_48923().method_48802(this), (float) damage[0]) && target instanceof class_1309 living && !stack.method_7960())
            stack.getItem().method_7873(stack, living, this);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }
}
