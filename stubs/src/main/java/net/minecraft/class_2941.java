// Stand-in for Minecraft's TrackedDataHandler (class_2941): a marker for the value type of tracked data.
package net.minecraft;

public final class class_2941<T> {
}
