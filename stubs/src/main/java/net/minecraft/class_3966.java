// Stand-in for Minecraft's EntityHitResult (class_3966): only what the mod calls.
package net.minecraft;

public class class_3966 extends class_239 {
    final class_1297 entity;

    public class_3966(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    public class_1297 method_17782() { return entity; }
}
