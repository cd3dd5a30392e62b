// Stand-in for Minecraft's SpawnEggItem (class_1826): using it on a block spawns its entity type there.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        this(settings.method_72499(type));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1297 entity = (class_1297) settings.spawnEgg.method_5883(context.world, class_3730.field_16471);
        // This always spawns one block past the clicked face, whereas Minecraft spawns inside the
        // clicked block when that block has no collision.
        class_2338 at = context.pos.method_10093(context.side);
        entity.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, 0, 0);
        context.world.method_8649(entity);
        if (!context.player.method_31549().field_7477) context.stack.method_7934(1);
        return class_1269.field_5812;
    }
}
