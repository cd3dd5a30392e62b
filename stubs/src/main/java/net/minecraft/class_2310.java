// Stand-in for Minecraft's HorizontalConnectingBlock (class_2310): only what the mod calls.
package net.minecraft;

public abstract class class_2310 extends class_2248 {
    public static final class_2746 field_10905 = class_2746.method_11825("north");
    public static final class_2746 field_10907 = class_2746.method_11825("east");
    public static final class_2746 field_10904 = class_2746.method_11825("south");
    public static final class_2746 field_10903 = class_2746.method_11825("west");

    protected class_2310(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Four sides only; Minecraft's panes and fences also add waterlogged.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10905, field_10907, field_10904, field_10903);
    }
}
