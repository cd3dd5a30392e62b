/*
 * Heavy melee mob that pairs AlienMob's action system with a HeavyBrain instance. After the
 * inherited update, method_6007 advances the brain each tick; the brain reports moves back through
 * heavyAnim and reads slamDamage and slamRadius. While heavyBrain.busy() is true, plain melee is
 * blocked both in the goal and in method_6121. Damage from a source behind the brute is raised
 * before the base handling, and every hurt that lands is forwarded to heavyBrain.onHurt.
 */
package com.leo.xenofall.forces;

import com.leo.xenofall.entity.HeavyBrain;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/** Exo-Brute: heavy melee bruiser. Owns HeavyBrain, which drives its slam and charge moves. */
public class ExoBruteEntity extends AlienMob implements HeavyBrain.Host {
    /**
     * This brute is passed as both constructor arguments, so it acts as the brain's Host for the
     * callbacks below.
     */
    public final HeavyBrain heavyBrain = new HeavyBrain(this, this);

    public ExoBruteEntity(class_1299<? extends class_1588> type, class_1937 level) {
        super(type, level, "exo_brute");
        this.field_6194 = 30;
        method_5996(class_5134.field_47761).method_6192(1.1f);
    }

    public static class_5132.class_5133 attributes() {
        // Built into a finished set by AlienForces.attributes through method_26866.
        return class_1588.method_26918().method_26868(class_5134.field_23716, 150.0D)
                .method_26868(class_5134.field_23721, 13.0D).method_26868(class_5134.field_23719, 0.22D)
                .method_26868(class_5134.field_23724, 14.0D).method_26868(class_5134.field_23725, 4.0D)
                .method_26868(class_5134.field_23717, 28.0D).method_26868(class_5134.field_23718, 1.0D).method_26868(class_5134.field_23722, 1.5D);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(2, new class_1366(this, 1.0D, true) {
            @Override
            protected int method_28349() {
                return method_38847(30);
            }

            @Override
            public boolean method_6264() {
                // No plain melee while HeavyBrain is running a move.
                return !heavyBrain.busy() && super.method_6264();
            }
        });
        field_6201.method_6277(5, new class_1394(this, 0.7));
        field_6201.method_6277(6, new class_1361(this, class_1657.class, 12.0F));
        // Lower numbers run first, so class_1399 at priority 1 outranks the player-targeting goal
        // at 2.
        field_6185.method_6277(1, new class_1399(this).method_6318());
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The brain ticks after super.method_6007, so this tick's ACTION countdown has already run
        // before a new move can call act.
        heavyBrain.tick();
        // Runs only on the client side, on every fourth tick of field_6012.
        if (method_73183().method_8608() && field_6012 % 4 == 0) {
            // Particle puff above and behind, opposite the facing direction.
            method_73183().method_8406(class_2398.field_11251,
                    method_23317() + method_5720().field_1352 * -0.6, method_23318() + 2.9, method_23321() + method_5720().field_1350 * -0.6, 0, 0.05, 0);
        }
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Hits from a source behind the brute deal 50% more damage.
        if (source.method_5529() != null) {
            class_243 toSrc = source.method_5529().method_73189().method_1020(method_73189()).method_1029();
            // A dot product below -0.4 means the source is more than about 114 degrees off the
            // facing direction. For example, 20 damage becomes 30.
            if (method_5720().method_1026(toSrc) < -0.4) amount *= 1.5f;
        }
        boolean hit = super.method_64397(level, source, amount);
        // onHurt only hears hits that landed, after any rear boost was applied.
        if (hit) heavyBrain.onHurt(source);
        return hit;
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // While the brain is busy, this returns false without calling super, so there is no
        // damage, animation or sound.
        boolean hit = !heavyBrain.busy() && super.method_6121(level, target);
        if (hit) {
            // Plays the one-shot "attack" action for 18 ticks.
            act("attack", 18);
            sound("attack", 1.2f, 1.0f);
        }
        return hit;
    }

    @Override
    public void heavyAnim(int move, int ticks) {
        // Move 1 plays "slam" and move 2 "charge", which loops until its timer ends. Any other
        // move clears the action at once.
        if (move == HeavyBrain.SLAM) act("slam", ticks);
        else if (move == HeavyBrain.CHARGE) act("charge", ticks);
        else act("", 0);
    }

    @Override
    public float slamDamage() {
        // Fixed values that HeavyBrain reads through its Host interface.
        return 11f;
    }

    @Override
    public double slamRadius() {
        return 4.5D;
    }
}
