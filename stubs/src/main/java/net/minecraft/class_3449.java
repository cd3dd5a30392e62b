// Stand-in for Minecraft's StructureStart (class_3449): a structure's pieces around its start chunk.
package net.minecraft;

import java.util.List;

public class class_3449 {
    static final class_3449 DEFAULT = new class_3449(null, null, List.of());
    final class_3195 structure;
    final class_1923 pos;
    public final List<class_3443> children;

    public class_3449(class_3195 structure, class_1923 pos, List<class_3443> children) {
        this.structure = structure;
        this.pos = pos;
        this.children = children;
    }

    public class_3195 method_16656() {
        return structure;
    }

    public class_1923 method_34000() {
        return pos;
    }

    public boolean method_16657() {
        return !children.isEmpty();
    }

    public class_3341 method_14969() {
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (class_3443 piece : children) {
            class_3341 p = piece.field_15315;
            b[0] = Math.min(b[0], p.method_35415());
            b[1] = Math.min(b[1], p.method_35416());
            b[2] = Math.min(b[2], p.method_35417());
            b[3] = Math.max(b[3], p.method_35418());
            b[4] = Math.max(b[4], p.method_35419());
            b[5] = Math.max(b[5], p.method_35420());
        }
        return new class_3341(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    public void place(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
        // An empty start throws here, while Minecraft places nothing for one.
        class_3341 first = children.get(0).field_15315;
        class_2338 center = first.method_22874();
        class_2338 pivot = new class_2338(center.method_10263(), first.method_35416(), center.method_10260());
        // Minecraft then runs the structure's post-placement step, which this stub skips.
        for (class_3443 piece : children) {
            if (class_3443.intersects(piece.field_15315, chunkBox)) {
                piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
            }
        }
    }
}
