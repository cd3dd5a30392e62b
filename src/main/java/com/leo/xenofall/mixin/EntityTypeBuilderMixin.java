package com.leo.xenofall.mixin;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

import net.minecraft.class_1299;
import net.minecraft.class_156;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects the DataFixer type lookup made while building an entity type, so that
 * {@code xenofall:} entity ids get no data-fixer type instead of going through
 * {@code class_156.method_29187}.
 */
@Mixin(class_1299.class_1300.class)
public class EntityTypeBuilderMixin {

    @Redirect(
            method = "method_5905",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_156;method_29187(Lcom/mojang/datafixers/DSL$TypeReference;Ljava/lang/String;)Lcom/mojang/datafixers/types/Type;"
            )
    )
    private Type<?> xenofall$skipFixer(DSL.TypeReference key, String name) {
        // A null name or any id outside the xenofall namespace falls through to the normal lookup
        // unchanged; the colon in the prefix keeps namespaces like xenofallx unaffected.
        if (name != null && name.startsWith("xenofall:")) {
            return null;
        }
        return class_156.method_29187(key, name);
    }
}
