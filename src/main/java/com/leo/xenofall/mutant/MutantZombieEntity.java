/*
 * Adds a delayed second hit to a MutantMob. A successful melee hit in method_6121 starts a
 * countdown and remembers the victim. method_5773 then counts down on the server and deals the
 * extra damage when the countdown reaches zero.
 */
package com.leo.xenofall.mutant;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Mutant Zombie — armoured bruiser; each landed hit is followed by a small blunt "hammer" blow
 *  a beat later. */
public class MutantZombieEntity extends MutantMob {

    /**
     * -1 means nothing is pending; a hit sets it to 9, and it drops by one per server tick.
     */
    private int followUp = -1;
    private class_1309 followTarget;

    public MutantZombieEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level, "mutant_zombie");
        this.field_6194 = 10;
    }

    public static class_5132.class_5133 attributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 34.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23717, 28.0)
                .method_26868(class_5134.field_23718, 0.25);
    }

    @Override protected double chaseSpeed() { return 1.1; }
    @Override protected int attackInterval() { return 24; }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        boolean hit = super.method_6121(level, target);
        // A new hit before the countdown ends restarts it at 9 and replaces the target.
        if (hit && target instanceof class_1309 living) { followUp = 9; followTarget = living; } // schedule the hammer blow
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_73183().method_8608() || followUp < 0) return;
        // Fires about nine ticks after the hit, and only if both mobs are alive and within 3
        // blocks (squared distance under 9). At zero, the next tick takes the counter to -1, which
        // ends the cycle.
        if (--followUp == 0 && followTarget != null && followTarget.method_5805() && this.method_5805() && this.method_5858(followTarget) < 9.0) {
            followTarget.field_6008 = 0; // let the follow-up land
            followTarget.method_64420(this.method_48923().method_48812(this), 3.0F); // small blunt hit
            followTarget = null;
        }
    }
}
