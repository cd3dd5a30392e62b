// Stand-in for Minecraft's LockableContainerBlockEntity (class_2624): an inventory block entity that opens a menu and drops its items when its block goes.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected abstract class_2371<class_1799> method_11282();

    protected abstract void method_11281(class_2371<class_1799> stacks);

    protected abstract class_2561 method_17823();

    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    @Override
    public class_1799 method_5438(int slot) {
        return method_11282().get(slot);
    }

    /**
     * Custom names are ignored here, unlike Minecraft.
     */
    @Override
    public class_2561 method_5476() {
        return method_17823();
    }

    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }

    /**
     * Drops each stack whole at the block's centre; Minecraft scatters items with random offsets
     * and splits stacks.
     */
    @Override
    public void onBlockReplaced(class_2338 pos, class_2680 oldState) {
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960()) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
            }
        }
    }
}
