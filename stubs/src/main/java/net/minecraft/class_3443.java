// Stand-in for Minecraft's StructurePiece (class_3443): only what the mod calls, plus saving for the host.
package net.minecraft;

import java.util.List;

public abstract class class_3443 {
    public final class_3773 type;
    protected class_3341 field_15315;

    /**
     * This constructor drops the chain length, unlike Minecraft, which keeps it.
     */
    protected class_3443(class_3773 type, int chainLength, class_3341 boundingBox) {
        this.type = type;
        this.field_15315 = boundingBox;
    }

    @SuppressWarnings("unchecked")
    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, 0, box((List<Integer>) nbt.map.get("BB")));
    }

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random,
            class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    /**
     * Only BB and the subclass data are written; Minecraft also saves the piece type id and chain
     * length.
     */
    public class_2487 toNbt(class_6625 context) {
        class_2487 nbt = new class_2487();
        class_3341 b = field_15315;
        nbt.map.put("BB", List.of(b.method_35415(), b.method_35416(), b.method_35417(), b.method_35418(), b.method_35419(), b.method_35420()));
        method_14943(context, nbt);
        return nbt;
    }

    static class_3341 box(List<Integer> b) {
        return new class_3341(b.get(0), b.get(1), b.get(2), b.get(3), b.get(4), b.get(5));
    }

    static boolean contains(class_3341 b, class_2382 p) {
        return p.method_10263() >= b.method_35415() && p.method_10263() <= b.method_35418()
                && p.method_10264() >= b.method_35416() && p.method_10264() <= b.method_35419()
                && p.method_10260() >= b.method_35417() && p.method_10260() <= b.method_35420();
    }

    static boolean intersects(class_3341 a, class_3341 b) {
        return a.method_35418() >= b.method_35415() && a.method_35415() <= b.method_35418()
                && a.method_35419() >= b.method_35416() && a.method_35416() <= b.method_35419()
                && a.method_35420() >= b.method_35417() && a.method_35417() <= b.method_35420();
    }
}
