// Stand-in for Minecraft's Direction (class_2350): only what the mod calls.
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1),
    field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int x, y, z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10148() { return x; }

    public int method_10165() { return z; }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /**
     * Only the horizontal type; Minecraft's Direction.Type also has a vertical one.
     */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
