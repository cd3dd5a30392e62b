// Stand-in for Minecraft's StructurePlacementData (class_3492): only what the mod calls.
package net.minecraft;

public class class_3492 {
    class_2470 rotation = class_2470.field_11467;
    class_3341 boundingBox;

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    /**
     * This setter and the three below keep nothing; Minecraft stores each value or adds the
     * processor.
     */
    public class_3492 method_15133(boolean ignoreEntities) {
        return this;
    }

    public class_3492 method_27264(boolean initializeMobs) {
        return this;
    }

    public class_3492 method_61020(class_9822 liquidSettings) {
        return this;
    }

    public class_3492 method_16184(class_3491 processor) {
        return this;
    }
}
