// Stand-in for Minecraft's StructureHolder (class_2810): only what the mod calls.
package net.minecraft;

public interface class_2810 {
    class_3449 method_12181(class_3195 structure);

    void method_12184(class_3195 structure, class_3449 start);
}
