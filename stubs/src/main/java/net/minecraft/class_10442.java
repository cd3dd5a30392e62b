// Stand-in for Minecraft's ItemModelManager (class_10442): fills an item render state from a stack.
package net.minecraft;

public class class_10442 {
    public void method_65598(class_10444 state, class_1799 stack, class_811 mode, class_1937 world, class_1309 entity, int seed) {
        state.item = stack.method_7960() ? null : stack.getItem();
    }
}
