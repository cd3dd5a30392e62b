// Stand-in for Minecraft's ItemPlacementContext (class_1750): the usage context moved to the position a block goes to.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context.player, context.hand,
                context.world.method_8320(context.pos).method_45474() ? context.pos : context.pos.method_10093(context.side), context.side);
    }
}
