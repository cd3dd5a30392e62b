package com.leo.xenofall.compat.gl;

import com.leo.xenofall.net.XenoNetwork;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Server-driven animation shim. Server code calls {@link #triggerAnim(String, String)}; on the
 * server side this sends the command to clients via {@link XenoNetwork}, on the client side it is
 * applied directly to the named controller.
 */
public interface GeoEntity extends GeoAnimatable {
    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Registers this entity's animation controllers. */
    void registerControllers(AnimatableManager.ControllerRegistrar registrar);

    /**
     * Forwards GeckoLib's AnimationData callback to the registrar overload.
     */
    default void registerControllers(AnimationData data) {
        registerControllers(new AnimatableManager.ControllerRegistrar(data));
    }

    default AnimationFactory getFactory() {
        return getAnimatableInstanceCache().factory;
    }

    default void triggerAnim(String controller, String anim) {
        send(controller, anim, false);
    }

    default void stopTriggeredAnimation(String controller, String anim) {
        send(controller, anim, true);
    }

    /**
     * Does nothing unless this is an Entity. If f_46443_ is set, the command is applied locally by
     * entity id. Otherwise XenoNetwork sends it.
     */
    private void send(String controller, String anim, boolean stop) {
        if (!(this instanceof Entity e)) return;
        if (e.f_19853_.f_46443_) {
            applyClient(e.m_19879_(), controller, anim, stop);
        } else {
            XenoNetwork.sendAnim(e, controller, anim, stop);
        }
    }

    /**
     * Animation data is looked up by entity id. Unknown controller names and controllers of
     * another type are ignored. A stop clears any triggered animation whatever anim is.
     */
    default void applyClient(int id, String controller, String anim, boolean stop) {
        var data = getFactory().getOrCreateAnimationData(id);
        var c = data.getAnimationControllers().get(controller);
        if (c instanceof AnimationController<?> ac) {
            if (stop) ac.stopTriggered();
            else ac.trigger(anim);
        }
    }
}
