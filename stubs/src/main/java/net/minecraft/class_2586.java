// Stand-in for Minecraft's BlockEntity (class_2586): position, world and the hooks the world calls.
package net.minecraft;

public abstract class class_2586 {
    public final class_2338 pos;
    public class_1937 world;

    protected class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.pos = pos;
    }

    protected void method_11014(class_11368 view) {
    }

    protected void method_11007(class_11372 view) {
    }

    public void onBlockReplaced(class_2338 pos, class_2680 oldState) {
    }
}
