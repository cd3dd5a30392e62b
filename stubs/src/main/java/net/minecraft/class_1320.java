// Stand-in for Minecraft's EntityAttribute (class_1320): the value behind an attribute entry.
package net.minecraft;

public final class class_1320 {
}
