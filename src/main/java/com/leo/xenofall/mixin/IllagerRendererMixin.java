package com.leo.xenofall.mixin;

import com.leo.xenofall.client.CollaboratorLayer;

import net.minecraft.class_10035;
import net.minecraft.class_1543;
import net.minecraft.class_3729;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the end of the illager renderer's render-state update so
 * CollaboratorLayer can copy what it needs from the illager into the state.
 */
@Mixin(class_3729.class)
public class IllagerRendererMixin
{
	/**
	 * The hook runs at TAIL, so the state has its usual fields filled before CollaboratorLayer
	 * adds its own.
	 */
	@Inject(method = "method_62430(Lnet/minecraft/class_1543;Lnet/minecraft/class_10035;F)V", at = @At("TAIL"))
	private void xenofall$implant(class_1543 illager, class_10035 state, float partialTick, CallbackInfo ci)
	{
		CollaboratorLayer.extract(illager, state);
	}
}
