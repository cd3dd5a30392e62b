// Stand-in for Minecraft's GameOptions (class_315): only what the mod calls.
package net.minecraft;

public class class_315 {
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);

    public class_7172<class_4066> method_42475() {
        return particles;
    }
}
