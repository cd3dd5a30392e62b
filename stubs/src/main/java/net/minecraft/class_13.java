// Stand-in for Minecraft's PathNodeNavigator (class_13): only what the mod calls; paths are straight lines.
package net.minecraft;

public class class_13 {
    private final class_8 nodeMaker;

    public class_13(class_8 nodeMaker, int maxVisitedNodes) { this.nodeMaker = nodeMaker; }

    // The path reaches its end when that lies within the mob's follow range, as Minecraft's search does.
    class_11 findPath(class_1308 mob, class_243 end) {
        nodeMaker.method_12(new class_1950(mob.method_73183()), mob);
        double r = mob.method_45325(class_5134.field_23717);
        return new class_11(end, mob.method_73189().method_1025(end) <= r * r);
    }
}
