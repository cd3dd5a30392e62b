/*
 * Registers the four mutant entity types and one spawn egg per type through the mod's ENTITIES and
 * ITEMS registers, and hands out their attribute sets. The static fields register when the class
 * initialises, which calling init() forces. Each type supplier builds one monster-category type
 * with its own size, a shared 8 for method_27299, and a key from Xenofall.ekey. Each egg supplier
 * calls get() on its entity's RegistryObject, so the type must be created before the egg.
 */
package com.leo.xenofall.mutant;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.RegistryObject;

import java.util.function.BiConsumer;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_5132;

/** Mutant mobs + their spawn eggs. */
public final class MutantContent {
    /**
     * Static holder only; never instantiated.
     */
    private MutantContent() {}

    /** Touch to force class init. */
    public static void init() {}

    // ---- entity types ----
    public static final RegistryObject<class_1299<MutantZombieEntity>> MUTANT_ZOMBIE =
            Xenofall.ENTITIES.register("mutant_zombie", () -> class_1299.class_1300.method_5903(
                            MutantZombieEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 2.2f).method_27299(8).method_5905(Xenofall.ekey("mutant_zombie")));

    /**
     * Sizes are given as width then height. The brute is much wider than the 0.8 mutant zombie,
     * and the flesh spider is wide but under a block tall.
     */
    public static final RegistryObject<class_1299<BruteZombieEntity>> BRUTE_ZOMBIE =
            Xenofall.ENTITIES.register("brute_zombie", () -> class_1299.class_1300.method_5903(
                            BruteZombieEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 2.5f).method_27299(8).method_5905(Xenofall.ekey("brute_zombie")));

    public static final RegistryObject<class_1299<InfectedVillagerEntity>> INFECTED_VILLAGER =
            Xenofall.ENTITIES.register("infected_villager", () -> class_1299.class_1300.method_5903(
                            InfectedVillagerEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f).method_27299(8).method_5905(Xenofall.ekey("infected_villager")));

    public static final RegistryObject<class_1299<FleshSpiderEntity>> FLESH_SPIDER =
            Xenofall.ENTITIES.register("flesh_spider", () -> class_1299.class_1300.method_5903(
                            FleshSpiderEntity::new, class_1311.field_6302)
                    .method_17687(1.4f, 0.9f).method_27299(8).method_5905(Xenofall.ekey("flesh_spider")));

    // ---- spawn eggs ----
    public static final RegistryObject<class_1792> MUTANT_ZOMBIE_EGG =
            Xenofall.ITEMS.register("mutant_zombie_spawn_egg",
                    () -> new class_1826(Xenofall.props().method_72499(MUTANT_ZOMBIE.get())));
    public static final RegistryObject<class_1792> BRUTE_ZOMBIE_EGG =
            Xenofall.ITEMS.register("brute_zombie_spawn_egg",
                    () -> new class_1826(Xenofall.props().method_72499(BRUTE_ZOMBIE.get())));
    public static final RegistryObject<class_1792> INFECTED_VILLAGER_EGG =
            Xenofall.ITEMS.register("infected_villager_spawn_egg",
                    () -> new class_1826(Xenofall.props().method_72499(INFECTED_VILLAGER.get())));
    public static final RegistryObject<class_1792> FLESH_SPIDER_EGG =
            Xenofall.ITEMS.register("flesh_spider_spawn_egg",
                    () -> new class_1826(Xenofall.props().method_72499(FLESH_SPIDER.get())));

    /** Hands each mutant entity type and its attributes to the given consumer. */
    public static void attributes(BiConsumer<class_1299<? extends class_1309>, class_5132> e) {
        // Calls get() on every type, so this must run only after the entity types have been
        // created; each call builds a fresh attribute set from the entity's own builder.
        e.accept(MUTANT_ZOMBIE.get(), MutantZombieEntity.attributes().method_26866());
        e.accept(BRUTE_ZOMBIE.get(), BruteZombieEntity.attributes().method_26866());
        e.accept(INFECTED_VILLAGER.get(), InfectedVillagerEntity.attributes().method_26866());
        e.accept(FLESH_SPIDER.get(), FleshSpiderEntity.attributes().method_26866());
    }
}
