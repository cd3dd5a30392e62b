// Stand-in for Minecraft's StructureContext (class_6625): only what the mod calls.
package net.minecraft;

public record class_6625(class_3485 comp_135) {
}
