/*
 * Stores fixed numeric values, a tag and a repair supplier in an immutable record, and answers
 * each overridden interface method by returning one stored component.
 */
package com.leo.xenofall.compat;

import java.util.function.Supplier;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_6862;

/**
 * Each component also gets a generated accessor, so getLevel() and method_8024() return the same
 * value.
 */
public record SimpleTier(int getLevel, int getUses, float getSpeed, float getAttackDamageBonus, int getEnchantmentValue, class_6862<class_2248> tag, Supplier<class_1856> repair) implements class_1832 {
    @Override
    public class_1856 method_8023() {
        // The supplier runs on every call, not at construction, so a null supplier fails only
        // here.
        return repair().get();
    }

    @Override
    public int method_8024() {
        return getLevel;
    }

    @Override
    public int method_8025() {
        return getUses;
    }

    @Override
    public float method_8027() {
        return getSpeed;
    }

    @Override
    public float method_8028() {
        return getAttackDamageBonus;
    }

    @Override
    public int method_8026() {
        return getEnchantmentValue;
    }
}
