// Stand-in for Minecraft's BirdNavigation (class_1407): only what the mod calls; moves in 3D.
package net.minecraft;

public class class_1407 extends class_1408 {
    public class_1407(class_1308 mob, class_1937 world) { super(mob, world); }

    @Override
    protected class_13 method_6336(int range) {
        field_6678 = new class_8();
        field_6678.method_15(true);
        return new class_13(field_6678, range);
    }

    @Override
    boolean flies() { return true; }
}
