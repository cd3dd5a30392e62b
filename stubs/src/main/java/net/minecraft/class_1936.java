// Stand-in for Minecraft's WorldAccess (class_1936): only what the mod calls.
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945 {
}
