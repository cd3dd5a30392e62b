// Stand-in for Minecraft's BlockEntityType (class_2591): a block entity factory and the blocks it serves.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
    public final class_5559<? extends T> factory;
    public final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
