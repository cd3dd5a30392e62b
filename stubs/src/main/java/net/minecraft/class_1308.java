// Stand-in for Minecraft's MobEntity (class_1308): goals, navigation, controls, target, persistence, ambient sounds.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected class_1335 field_6207 = new class_1335(this);
    protected int field_6194;
    private final class_1333 lookControl = new class_1333(this);
    private final class_1408 navigation;
    private class_1309 target;
    private boolean persistent, aiDisabled;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        navigation = method_5965(world);
        if (!world.method_8608()) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16).method_26868(class_5134.field_23722, 0);
    }

    protected void method_5959() {}

    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }

    public class_1408 method_5942() { return navigation; }

    public class_1335 method_5962() { return field_6207; }

    public class_1333 method_5988() { return lookControl; }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    // Mob AI after the living tick: ambient sound, target then goal selectors, navigation, move and look controls.
    @Override
    public void method_6007() {
        super.method_6007();
        if (method_73183().method_8608() || method_29504()) return;
        if (field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -method_5970();
            method_5783(method_5994(), method_6107(), method_6017());
        }
        if (aiDisabled) return;
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
        field_6207.tick();
        lookControl.tick();
    }

    public int method_5970() { return 80; }

    protected class_3414 method_5994() { return null; }

    public boolean method_5947() { return persistent; }

    public void method_5971() { persistent = true; }

    public boolean method_5974(double distanceSquared) { return true; }

    public boolean method_5987() { return aiDisabled; }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    public boolean method_5931() { return true; }

    /**
     * Returns entityData unchanged, ignoring world, difficulty and reason; Minecraft's version
     * also adds a random follow-range bonus and may make the mob left-handed.
     */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) { return entityData; }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        // Only the persistence flag is saved here; Minecraft also saves the NoAI flag, loot
        // pickup, equipment and leash data.
        view.method_71472("PersistenceRequired", persistent);
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        persistent = view.method_71433("PersistenceRequired", false);
    }
}
