// Stand-in for Minecraft's BlockItem (class_1747): using it on a block places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    public final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        placement.world.method_8652(placement.pos, block.method_9605(placement), 3);
        if (!placement.player.method_31549().field_7477) placement.stack.method_7934(1);
        return class_1269.field_5812;
    }
}
