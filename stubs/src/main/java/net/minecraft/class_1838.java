// Stand-in for Minecraft's ItemUsageContext (class_1838): who used which hand on which block face.
package net.minecraft;

public class class_1838 {
    private static final class_2350[] HORIZONTAL = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
    public final class_1937 world;
    public final class_1657 player;
    public final class_1268 hand;
    public final class_1799 stack;
    public final class_2338 pos;
    public final class_2350 side;

    public class_1838(class_1657 player, class_1268 hand, class_2338 pos, class_2350 side) {
        this.world = player.method_73183();
        this.player = player;
        this.hand = hand;
        this.stack = player.method_5998(hand);
        this.pos = pos;
        this.side = side;
    }

    public class_2350 method_8042() {
        return HORIZONTAL[(int) Math.floor(player.method_36454() / 90.0 + 0.5) & 3];
    }
}
