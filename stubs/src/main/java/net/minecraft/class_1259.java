// Stand-in for Minecraft's BossBar (class_1259): name, progress, colour and style.
package net.minecraft;

public abstract class class_1259 {
    public final class_2561 name;
    public final class_1260 color;
    public final class_1261 style;
    public float percent = 1.0f;

    protected class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public void method_5408(float percent) { this.percent = percent; }

    /**
     * Only purple exists here, and toString gives the lowercase id, which Minecraft's Color
     * exposes through getName instead.
     */
    public enum class_1260 {
        field_5783("purple");
        final String id;
        class_1260(String id) { this.id = id; }
        @Override public String toString() { return id; }
    }

    public enum class_1261 {
        field_5791("notched_10");
        final String id;
        class_1261(String id) { this.id = id; }
        @Override public String toString() { return id; }
    }
}
