// Stand-in for Minecraft's ServerCommandSource (class_2168): only what the mod calls; feedback and errors go to host consumers.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 implements class_2172 {
    final class_3218 world;
    final class_243 position;
    final int level;
    final Consumer<class_2561> feedback;
    final Consumer<class_2561> errors;

    public class_2168(class_3218 world, class_243 position, int level, Consumer<class_2561> feedback, Consumer<class_2561> errors) {
        this.world = world;
        this.position = position;
        this.level = level;
        this.feedback = feedback;
        this.errors = errors;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return position;
    }

    /**
     * broadcastToOps is ignored; Minecraft may also send the message to other operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        feedback.accept(message.get());
    }

    public void method_9213(class_2561 message) {
        errors.accept(message);
    }
}
