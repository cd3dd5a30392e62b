// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 getStack() { return stack; }

    @Override
    public void method_5652(class_11372 view) {
        super.method_5652(view);
        view.nbt.map.put("Item", stack);
    }

    @Override
    public void method_5749(class_11368 view) {
        super.method_5749(view);
        if (view.nbt.map.get("Item") instanceof class_1799 s) stack = s;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Any damage removes the item here, whereas Minecraft's dropped item has 5 health and
        // ignores some damage sources.
        method_31472();
        return true;
    }
}
