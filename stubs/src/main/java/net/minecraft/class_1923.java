// Stand-in for Minecraft's ChunkPos (class_1923): only what the mod calls.
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;

    public class_1923(int x, int z) {
        field_9181 = x;
        field_9180 = z;
    }

    public class_1923(long l) { this((int) l, (int) (l >>> 32)); }

    public class_1923(class_2338 p) { this(p.x >> 4, p.z >> 4); }

    public static long method_8331(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }

    public long method_8324() { return method_8331(field_9181, field_9180); }

    public int method_33940() { return (field_9181 << 4) + 8; }

    public int method_33942() { return (field_9180 << 4) + 8; }

    @Override
    public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
