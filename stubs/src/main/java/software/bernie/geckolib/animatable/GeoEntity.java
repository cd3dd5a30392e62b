// Stand-in for GeckoLib 5's GeoEntity: a trigger on the client plays on the entity's own controllers; one on the server goes to the client copy (GeckoLib's packet).
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_1297;
import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    // Host hook: the client copy of a server entity (null when it has none).
    AtomicReference<UnaryOperator<class_1297>> CLIENT = new AtomicReference<>(e -> null);

    default void triggerAnim(String controllerName, String animName) {
        on(controllerName, c -> c.tryTriggerAnimation(animName));
    }

    default void stopTriggeredAnim(String controllerName, String animName) {
        on(controllerName, c -> c.stopTriggeredAnimation(animName));
    }

    private void on(String controllerName, Consumer<AnimationController<?>> action) {
        class_1297 e = (class_1297) this;
        Object at = e.method_73183().method_8608() ? this : CLIENT.get().apply(e);
        if (at instanceof GeoEntity g) action.accept(g.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controllerName));
    }
}
