// Stand-in for Minecraft's FacingBlock (class_2318): only what the mod calls.
package net.minecraft;

import java.util.List;

public abstract class class_2318 extends class_2248 {
    public static final class_2754<class_2350> field_10927 = new class_2754<>("facing", List.of(class_2350.values()));

    protected class_2318(class_4970.class_2251 settings) {
        super(settings);
    }
}
