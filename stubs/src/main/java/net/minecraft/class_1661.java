// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public final class_1799[] main = new class_1799[36];
    public int selected;

    class_1661() { Arrays.fill(main, class_1799.field_8037); }

    @Override
    public int method_5439() { return main.length; }

    @Override
    public class_1799 method_5438(int slot) { return main[slot]; }
}
