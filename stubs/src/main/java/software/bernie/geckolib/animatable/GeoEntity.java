// Stand-in for GeckoLib 5's GeoEntity: triggers go straight to the entity's own controllers (one process, no packet).
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManager().getAnimationControllers().get(controllerName).tryTriggerAnimation(animName);
    }

    default void stopTriggeredAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManager().getAnimationControllers().get(controllerName).stopTriggeredAnimation(animName);
    }
}
