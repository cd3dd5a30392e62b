// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the host's player; its chat and action-bar text go to a host hook.
package net.minecraft;

import java.util.function.BiConsumer;

public class class_3222 extends class_1657 {
    // Host hook: receives each message sent to a player and whether it goes to the action bar.
    public static BiConsumer<class_2561, Boolean> CHAT = (message, overlay) -> {};
    public final class_3244 field_13987 = new class_3244();

    public class_3222(class_3218 world, String name) { super(world, name); }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { CHAT.accept(message, overlay); }
}
