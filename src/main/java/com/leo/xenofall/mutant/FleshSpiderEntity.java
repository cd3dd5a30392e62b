/*
 * Sets up a tougher leaping variant on the MutantMob base. Stats come from attributes(), the base
 * class receives the name "flesh_spider", and its hooks are overridden to turn off daytime burning
 * and raise chase speed.
 */
package com.leo.xenofall.mutant;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1359;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Flesh Spider — built on the MutantMob scaffold; leaps at its target, takes no fall damage and
 *  dawn does not burn it. */
public class FleshSpiderEntity extends MutantMob {

    public FleshSpiderEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level, "flesh_spider");
        this.field_6194 = 10;
        // After construction, sets this instance's base value of field_47761 to 1.0, on top of
        // what attributes() supplies.
        this.method_5996(class_5134.field_47761).method_6192(1.0);
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 24.0)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23719, 0.36)
                .method_26868(class_5134.field_23724, 2.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override protected boolean burnsInDay() { return false; }
    @Override protected double chaseSpeed() { return 1.15; }
    /**
     * Keeps the inherited goals and adds class_1359 at priority 1 with 0.35, below the
     * Skitterling's 0.4.
     */
    @Override protected void method_5959() { super.method_5959(); this.field_6201.method_6277(1, new class_1359(this, 0.35F)); }
    @Override public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) { return false; }
    @Override public int method_5970() { return 120; }
}
