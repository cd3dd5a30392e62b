// Stand-in for Minecraft's NbtComponent (class_9279): an item's custom data compound.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> editor) {
        class_2487 nbt = stack.method_58695(type, field_49302).method_57461();
        editor.accept(nbt);
        // An emptied compound is still stored here, whereas Minecraft removes the component when
        // the edited compound is empty.
        stack.method_57379(type, new class_9279(nbt));
    }
}
