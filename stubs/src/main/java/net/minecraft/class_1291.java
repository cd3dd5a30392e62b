// Stand-in for Minecraft's StatusEffect (class_1291): the value behind a status effect entry, with its attack damage modifier per level.
package net.minecraft;

public final class class_1291 {
    final double attackDamage;

    class_1291(double attackDamage) { this.attackDamage = attackDamage; }
}
