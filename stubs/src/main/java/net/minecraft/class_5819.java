// Stand-in for Minecraft's Random (class_5819): only what the mod calls.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    long method_43055();

    boolean method_43056();

    float method_43057();

    double method_43058();

    double method_43059();

    static class_5819 method_43047() { return new Impl(new java.util.Random().nextLong()); }

    static class_5819 method_43049(long seed) { return new Impl(seed); }

    /**
     * This is a plain java.util.Random with no guard against use from two threads, a guard
     * Minecraft's seeded random has.
     */
    final class Impl extends java.util.Random implements class_5819 {
        Impl(long seed) { super(seed); }

        public int method_43048(int bound) { return nextInt(bound); }

        public long method_43055() { return nextLong(); }

        public boolean method_43056() { return nextBoolean(); }

        public float method_43057() { return nextFloat(); }

        public double method_43058() { return nextDouble(); }

        public double method_43059() { return nextGaussian(); }
    }
}
