// Stand-in for Minecraft's EndRodBlock (class_5551): a facing block, pointing up by default.
package net.minecraft;

public class class_5551 extends class_2318 {
    public class_5551(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10927, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10927);
    }
}
