// Stand-in for Minecraft's LivingEntity (class_1309): health, attributes, effects, equipment, damage and death.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public int field_6213, field_6235;
    public float field_6241, field_6283;
    public boolean field_6252;
    public final class_8080 field_42108 = new class_8080();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health, lastDamageTaken;
    private int handSwingTicks, lastAttackedTime;
    private class_1309 attacker;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_1299.ATTRIBUTES.get(type);
        (defaults != null ? defaults : class_1588.method_26918().method_26866()).values
            .forEach((a, v) -> attributes.put(a, new class_1324(v)));
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133()
            .method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23718, 0)
            .method_26868(class_5134.field_23719, 0.7).method_26868(class_5134.field_23724, 0)
            .method_26868(class_5134.field_23725, 0).method_26868(class_5134.field_47761, 0.6);
    }

    // Living tick: entity movement (climbing up a wall it presses against), then death, hurt time, wall damage and effects, then method_6007 (AI), then limbs.
    @Override
    public void method_5773() {
        super.method_5773();
        if (field_5976 && method_6101()) method_18800(method_18798().field_1352, 0.2, method_18798().field_1350);
        if (method_73183() instanceof class_3218 sw) {
            if (method_5805() && method_5757()) method_64397(sw, method_48923().inWall(), 1);
            if (method_29504()) method_6108();
        }
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(e -> {
            if (--e.duration > 0) return false;
            modifier(e, false);
            return true;
        });
        method_6007();
        // Since the last limb update, so a client mirror moved between its ticks swings its limbs too.
        class_243 d = method_73189().method_1020(lastPos);
        lastPos = method_73189();
        field_42108.update((float) Math.min(Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350) * 4, 1));
    }

    public void method_6007() {
        if (field_6252 && ++handSwingTicks >= 6) {
            handSwingTicks = 0;
            field_6252 = false;
        }
    }

    public void method_6104(class_1268 hand) {
        handSwingTicks = 0;
        field_6252 = true;
    }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }

    public float method_6063() { return (float) method_45325(class_5134.field_23716); }

    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }

    public boolean method_29504() { return health <= 0; }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }

    @Override
    public boolean method_5863() { return !method_31481(); }

    @Override
    public boolean method_5810() { return method_5805() && !method_7325() && !method_6101(); }

    /**
     * Always false unless overridden, so the climb on wall contact needs a subclass; Minecraft's
     * version checks the block at the entity's position for climbable blocks such as ladders.
     */
    public boolean method_6101() { return false; }

    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.get(attribute); }

    public double method_45325(class_6880<class_1320> attribute) { return attributes.get(attribute).method_6194(); }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.effect);
        // An existing effect is replaced only by a higher amplifier or, at the same amplifier, by
        // one lasting at least as long; no weaker effect is kept behind it, as Minecraft does.
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration >= effect.duration)) return false;
        effects.put(effect.effect, effect);
        modifier(effect, true);
        return true;
    }

    // Strength and weakness add their attack damage modifier per level while they last.
    private void modifier(class_1293 e, boolean on) {
        class_1324 damage = attributes.get(class_5134.field_23721);
        if (damage != null && e.effect.comp_349().attackDamage != 0) {
            if (on) damage.modifiers.put(e.effect, e.effect.comp_349().attackDamage * (e.amplifier + 1));
            else damage.modifiers.remove(e.effect);
        }
    }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_5998(class_1268 hand) { return method_6118(hand.method_73186()); }

    public class_1309 method_6065() { return attacker; }

    public int method_6117() { return lastAttackedTime; }

    /**
     * Unlike Minecraft, there is no 128-block distance limit before the raycast.
     */
    public boolean method_6057(class_1297 other) {
        return other.method_73183() == method_73183() && method_73183().method_17742(new class_3959(method_33571(), other.method_33571(),
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    /**
     * Only a removed entity is invulnerable here; Minecraft also checks the invulnerable flag and
     * fire immunity against the damage source.
     */
    public boolean method_5679(class_3218 world, class_1282 source) { return method_31481(); }

    // Damage: invulnerability, the 10-tick cooldown window, attacker, hurt time, knockback, sounds, death.
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_5679(world, source) || method_29504()) return false;
        class_1293 resistance = effects.get(class_1294.field_5907);
        // Resistance is the only reduction here, where Minecraft also lowers damage by armor,
        // enchantments and absorption.
        if (resistance != null) amount *= Math.max(0, 1 - (resistance.amplifier + 1) * 0.2f);
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            health -= amount - lastDamageTaken;
        } else {
            field_6008 = 20;
            field_6235 = 10;
            health -= amount;
        }
        lastDamageTaken = amount;
        health = Math.max(0, health);
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        class_1297 by = source.method_5529();
        if (by != null) method_6005(0.4, by.method_23317() - method_23317(), by.method_23321() - method_23321());
        if (method_29504()) {
            method_5783(method_6002(), method_6107(), method_6017());
            method_6078(source);
        } else method_5783(method_6011(source), method_6107(), method_6017());
        return true;
    }

    // Health and effects are saved with the base fields.
    @Override
    public void method_5652(class_11372 view) {
        // Only health and effects are written, where Minecraft also saves attributes, hurt and
        // death times and more.
        super.method_5652(view);
        view.nbt.map.put("Health", health);
        view.nbt.map.put("active_effects", effects.values().stream().map(e -> new class_1293(e.effect, e.duration, e.amplifier)).toList());
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        if (view.nbt.map.get("Health") instanceof Float h) method_6033(h);
        if (view.nbt.map.get("active_effects") instanceof List<?> l) l.forEach(e -> method_6092((class_1293) e));
    }

    // A mob killed by a player drops its experience, logged as an ore's is.
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) return;
        dead = true;
        // No loot or experience orbs drop here; the experience is only logged, where Minecraft
        // spawns orbs.
        if (this instanceof class_1308 m && m.field_6194 > 0 && source.method_5529() instanceof class_1657)
            class_1937.LOG.accept("experience " + m.field_6194 + " @ " + method_24515().method_23854());
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    protected void method_6108() {
        if (++field_6213 >= 20 && !method_31481()) method_5650(class_5529.field_26998);
    }

    @Override
    public void method_5768(class_3218 world) { method_64397(world, method_48923().genericKill(), Float.MAX_VALUE); }

    @Override
    public boolean method_5747(double fallDistance, float damageMultiplier, class_1282 source) {
        // The safe distance is fixed at 3 blocks here, where Minecraft reads the safe fall
        // distance attribute, and no fall sound is played.
        int damage = (int) Math.ceil((fallDistance - 3) * damageMultiplier);
        return damage > 0 && method_73183() instanceof class_3218 sw && method_64397(sw, source, damage);
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1 - method_45325(class_5134.field_23718);
        if (strength <= 0) return;
        class_243 v = method_18798(), d = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2 - d.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351, v.field_1350 / 2 - d.field_1350);
    }

    // Melee: attack damage attribute, then knockback attribute along the attacker's facing.
    public boolean method_6121(class_3218 world, class_1297 target) {
        boolean hit = target.method_64397(world, method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
        double kb = method_45325(class_5134.field_23722);
        if (hit && kb > 0 && target instanceof class_1309 living) {
            double rad = method_36454() * Math.PI / 180;
            living.method_6005(kb * 0.5, Math.sin(rad), -Math.cos(rad));
            method_18799(method_18798().method_18805(0.6, 1, 0.6));
        }
        return hit;
    }

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    protected float method_6107() { return 1.0f; }

    protected float method_6017() { return (field_5974.method_43057() - field_5974.method_43057()) * 0.2f + 1.0f; }

    @Override
    public class_4048 method_18377(class_4050 pose) { return method_55694(pose); }

    protected class_4048 method_55694(class_4050 pose) { return method_5864().dimensions; }
}
