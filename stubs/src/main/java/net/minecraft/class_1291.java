// Stand-in for Minecraft's StatusEffect (class_1291): the value behind a status effect entry.
package net.minecraft;

public final class class_1291 {
}
