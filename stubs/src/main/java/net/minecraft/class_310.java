// Stand-in for Minecraft's MinecraftClient (class_310): one client, tasks run at once.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    private final class_10442 itemModelManager = new class_10442();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_10442 method_65386() {
        return itemModelManager;
    }

    @Override
    public void execute(Runnable task) {
        // Runs on the caller's thread; Minecraft queues off-thread tasks.
        task.run();
    }
}
