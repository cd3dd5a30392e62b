// Stand-in for Minecraft's StructureProcessor (class_3491): only a type for placement data.
package net.minecraft;

public abstract class class_3491 {
}
