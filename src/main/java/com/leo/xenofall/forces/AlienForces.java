/*
 * Registers four entity types and one spawn egg item per type through Xenofall.ENTITIES and
 * Xenofall.ITEMS. Each registration is a RegistryObject built from a supplier lambda. Each egg
 * supplier calls get() on its own entity's RegistryObject, so it depends on that type being
 * registered when the supplier runs. attributes pairs every registered type with the attribute set
 * built by its entity class's static attributes() method and hands each pair to a caller-supplied
 * consumer.
 */
package com.leo.xenofall.forces;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.RegistryObject;

import java.util.function.BiConsumer;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_5132;

/** Xeno Forces entities and their spawn eggs (xeno_soldier, phase_assassin, psion, exo_brute). */
public final class AlienForces {
    /**
     * Only static members are used, so instances are never created.
     */
    private AlienForces() {}

    /** Calling this loads the class so the static registrations run. */
    public static void init() {}

    /**
     * Every type uses the same builder chain: a constructor reference, the same class_1311 value,
     * a per-type float pair for method_17687 (0.8F and 2.25F here), method_27299(10), and a key
     * from Xenofall.ekey using the same id as the registry name.
     */
    public static final RegistryObject<class_1299<XenoSoldierEntity>> XENO_SOLDIER = Xenofall.ENTITIES.register("xeno_soldier",
            () -> class_1299.class_1300.method_5903(XenoSoldierEntity::new, class_1311.field_6302).method_17687(0.8F, 2.25F)
                    .method_27299(10).method_5905(Xenofall.ekey("xeno_soldier")));
    public static final RegistryObject<class_1299<PhaseAssassinEntity>> PHASE_ASSASSIN = Xenofall.ENTITIES.register("phase_assassin",
            () -> class_1299.class_1300.method_5903(PhaseAssassinEntity::new, class_1311.field_6302).method_17687(0.7F, 2.0F)
                    .method_27299(10).method_5905(Xenofall.ekey("phase_assassin")));
    public static final RegistryObject<class_1299<PsionEntity>> PSION = Xenofall.ENTITIES.register("psion",
            () -> class_1299.class_1300.method_5903(PsionEntity::new, class_1311.field_6302).method_17687(0.9F, 2.4F)
                    .method_27299(10).method_5905(Xenofall.ekey("psion")));
    /**
     * The exo brute gets the largest pair, 1.9F by 3.0F. Every other builder option matches the
     * other three types.
     */
    public static final RegistryObject<class_1299<ExoBruteEntity>> EXO_BRUTE = Xenofall.ENTITIES.register("exo_brute",
            () -> class_1299.class_1300.method_5903(ExoBruteEntity::new, class_1311.field_6302).method_17687(1.9F, 3.0F)
                    .method_27299(10).method_5905(Xenofall.ekey("exo_brute")));

    /**
     * Each egg id is the entity id plus _spawn_egg. The supplier reads XENO_SOLDIER.get(), so it
     * relies on that entity type already existing when the egg is built.
     */
    public static final RegistryObject<class_1792> XENO_SOLDIER_EGG = Xenofall.ITEMS.register("xeno_soldier_spawn_egg",
            () -> new class_1826(Xenofall.props().method_72499(XENO_SOLDIER.get())));
    public static final RegistryObject<class_1792> PHASE_ASSASSIN_EGG = Xenofall.ITEMS.register("phase_assassin_spawn_egg",
            () -> new class_1826(Xenofall.props().method_72499(PHASE_ASSASSIN.get())));
    public static final RegistryObject<class_1792> PSION_EGG = Xenofall.ITEMS.register("psion_spawn_egg",
            () -> new class_1826(Xenofall.props().method_72499(PSION.get())));
    public static final RegistryObject<class_1792> EXO_BRUTE_EGG = Xenofall.ITEMS.register("exo_brute_spawn_egg",
            () -> new class_1826(Xenofall.props().method_72499(EXO_BRUTE.get())));

    /**
     * Calls the consumer once per type, with the set finished by method_26866. Each get() reads
     * the registered type, so this must be called after the entity registrations have resolved.
     */
    public static void attributes(BiConsumer<class_1299<? extends class_1309>, class_5132> e) {
        e.accept(XENO_SOLDIER.get(), XenoSoldierEntity.attributes().method_26866());
        e.accept(PHASE_ASSASSIN.get(), PhaseAssassinEntity.attributes().method_26866());
        e.accept(PSION.get(), PsionEntity.attributes().method_26866());
        e.accept(EXO_BRUTE.get(), ExoBruteEntity.attributes().method_26866());
    }
}
