// Stand-in for Minecraft's StructureTemplate (class_3499): a size and the blocks to place (none unless the host adds some).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3499 {
    final class_2382 size;
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();

    public class_3499(class_2382 size) {
        this.size = size;
    }

    public class_2382 method_15160() {
        return size;
    }

    /**
     * Turns each offset about the origin and ignores pivot, mirror, processors and random, unlike
     * Minecraft, which applies them all.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placement, class_5819 random, int flags) {
        blocks.forEach((offset, state) -> {
            class_2338 at = pos.method_10081(offset.method_10070(placement.rotation));
            if (placement.boundingBox == null || class_3443.contains(placement.boundingBox, at)) world.method_8652(at, state, flags);
        });
        return !blocks.isEmpty();
    }

    class_3341 boundingBox(class_3492 placement, class_2338 pos) {
        class_2338 far = pos.method_10081(new class_2338(size.method_10263() - 1, size.method_10264() - 1, size.method_10260() - 1).method_10070(placement.rotation));
        return new class_3341(Math.min(pos.method_10263(), far.method_10263()), Math.min(pos.method_10264(), far.method_10264()), Math.min(pos.method_10260(), far.method_10260()),
                Math.max(pos.method_10263(), far.method_10263()), Math.max(pos.method_10264(), far.method_10264()), Math.max(pos.method_10260(), far.method_10260()));
    }
}
