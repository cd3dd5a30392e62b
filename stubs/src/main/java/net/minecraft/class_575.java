// Stand-in for Minecraft's IllagerEntityModel (class_575): only what the mod calls.
package net.minecraft;

public class class_575<S extends class_10035> extends class_583<S> implements class_3882 {
    private final class_630 head = new class_630();

    @Override
    public class_630 method_2838() {
        return head;
    }
}
