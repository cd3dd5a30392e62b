/*
 * Item subclasses for the mod's gear, each overriding `method_67187` to push translated lines to a
 * consumer. `Info` and `Blade` share the `tip` helper, which builds the description key from the
 * item's translation key plus `.desc`. `Armor` builds its own two lines from its `GearMaterial`
 * id. `Blade` also applies one of two on-hit effects before handing the hit to the base method.
 */
package com.leo.xenofall.economy;

import net.minecraft.class_124;

public final class Gear {
    private Gear() {}

    /** Adds an optional gold tier line and a gray description line to the tooltip. */
    static void tip(net.minecraft.class_1792 item, @org.jetbrains.annotations.Nullable String tier, java.util.function.Consumer<net.minecraft.class_2561> tip) {
        // With tier `"xeno"` the first key is `tooltip.xenofall.tier.xeno`. A null tier skips that
        // line, so only the description is added.
        if (tier != null)
            tip.accept(net.minecraft.class_2561.method_43471("tooltip.xenofall.tier." + tier).method_27692(class_124.field_1065));
        tip.accept(net.minecraft.class_2561.method_43471(item.method_7876() + ".desc").method_27692(class_124.field_1080));
    }

    /** Plain item with a tier and description tooltip. */
    public static class Info extends net.minecraft.class_1792 {
        @org.jetbrains.annotations.Nullable private final String tier;
        public Info(net.minecraft.class_1792.class_1793 p, @org.jetbrains.annotations.Nullable String tier) { super(p); this.tier = tier; }

        @Override public void method_67187(net.minecraft.class_1799 s, net.minecraft.class_1792.class_9635 l, net.minecraft.class_10712 d, java.util.function.Consumer<net.minecraft.class_2561> t, net.minecraft.class_1836 f) {
            tip(this, tier, t);
        }
    }

    /** Sword-shaped blade. effect 0 = ignite, 1 = stun. */
    public static class Blade extends net.minecraft.class_1792 {
        /**
         * Effect codes stored per blade. Any other int falls into the `default` branch and adds no
         * effect.
         */
        public static final int IGNITE = 0;
        public static final int STUN = 1;

        private final String tier;
        private final int effect;

        public Blade(net.minecraft.class_9886 t, int dmg, float speed, net.minecraft.class_1792.class_1793 p, String tierKey, int effect) {
            // `method_66333` applies the tool material, damage and speed to the properties. It has
            // to happen inside the `super` argument because nothing can run before the `super`
            // call.
            super(p.method_66333(t, dmg, speed)); // stock sword shape
            tier = tierKey; this.effect = effect;
        }

        @Override
        public void method_7873(net.minecraft.class_1799 s, net.minecraft.class_1309 target, net.minecraft.class_1309 attacker) {
            // The effect is applied first, and `super.method_7873` still runs afterwards for every
            // effect value, including unknown ones.
            switch (effect) {
                case IGNITE -> target.method_5639(3f);
                case STUN -> {
                    // `STUN` adds two `class_1293` instances, both with duration 60 and with
                    // amplifiers 2 and 0. It then plays a sound at the target's position through
                    // the attacker's `method_73183` result.
                    target.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, 60, 2));
                    target.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5911, 60, 0));
                    attacker.method_73183().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), net.minecraft.class_3417.field_20606, net.minecraft.class_3419.field_15248, 0.6f, 1.8f);
                }
                default -> {}
            }
            super.method_7873(s, target, attacker);
        }

        @Override public void method_67187(net.minecraft.class_1799 s, net.minecraft.class_1792.class_9635 l, net.minecraft.class_10712 d, java.util.function.Consumer<net.minecraft.class_2561> t, net.minecraft.class_1836 f) {
            tip(this, tier, t);
        }
    }

    /** Armor piece; the tooltip shows the material tier and set line. */
    public static class Armor extends net.minecraft.class_1792 {
        /**
         * Public so other code can read the piece's material. The tooltip below uses its id.
         */
        public final EconomyContent.GearMaterial gear;

        public Armor(EconomyContent.GearMaterial m, net.minecraft.class_1792.class_1793 p) {
            super(p);
            gear = m;
        }

        @Override public void method_67187(net.minecraft.class_1799 s, net.minecraft.class_1792.class_9635 l, net.minecraft.class_10712 d, java.util.function.Consumer<net.minecraft.class_2561> t, net.minecraft.class_1836 f) {
            // Unlike `tip`, the tier line is always present and comes from `gear.id`. A XENO piece
            // therefore shows `tooltip.xenofall.tier.xeno` followed by
            // `tooltip.xenofall.set.xeno`.
            t.accept(net.minecraft.class_2561.method_43471("tooltip.xenofall.tier." + gear.id).method_27692(class_124.field_1065));
            t.accept(net.minecraft.class_2561.method_43471("tooltip.xenofall.set." + gear.id).method_27692(class_124.field_1080));
        }
    }
}
