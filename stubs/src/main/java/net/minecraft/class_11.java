// Stand-in for Minecraft's Path (class_11): only what the mod calls; a straight line to its end.
package net.minecraft;

public class class_11 {
    final class_243 end;
    private final boolean reaches;
    boolean finished;

    class_11(class_243 end, boolean reaches) {
        this.end = end;
        this.reaches = reaches;
    }

    public boolean method_46() { return finished; }

    public boolean method_21655() { return reaches; }
}
