// Stand-in for Minecraft's BlockHitResult (class_3965): only what the mod calls.
package net.minecraft;

public class class_3965 extends class_239 {
    final class_240 type;

    public class_3965(class_240 type, class_243 pos) {
        super(pos);
        this.type = type;
    }

    public class_240 method_17783() { return type; }
}
