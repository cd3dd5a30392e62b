/*
 * Registers the sovereign mob type, its spawn egg, three items, the lair structure type and the
 * shaft piece type through the mod's registers. Each entry is given as a supplier. init() exists
 * only to make the class load, and the attribute hook passes the mob's attribute set to whatever
 * consumer calls it.
 */
package com.leo.xenofall.boss;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.RegistryObject;

import java.util.function.BiConsumer;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_3773;
import net.minecraft.class_5132;
import net.minecraft.class_7151;
import net.minecraft.class_9886;

/** Sovereign-exclusive registrations: the Alien Sovereign mob, its spawn egg,
 *  its items, the lair structure and the lair's shaft piece. */
public final class SovereignContent {
    private SovereignContent() {}

    /** Calling this forces the class, and with it the registrations below, to load. */
    public static void init() {}

    /**
     * The mob type is built from SovereignEntity's constructor with a 2.2 by 4.2 size and a
     * tracking range of 12, and is keyed under the same alien_sovereign name.
     */
    public static final RegistryObject<class_1299<SovereignEntity>> SOVEREIGN =
            Xenofall.ENTITIES.register("alien_sovereign", () -> class_1299.class_1300
                    .method_5903(SovereignEntity::new, class_1311.field_6302)
                    .method_17687(2.2f, 4.2f)
                    .method_19947()
                    .method_27299(12)
                    .method_5905(Xenofall.ekey("alien_sovereign")));

    /**
     * The egg calls SOVEREIGN.get() inside its supplier, so the entity type must already be
     * registered when this item is built.
     */
    public static final RegistryObject<class_1792> SOVEREIGN_EGG = Xenofall.ITEMS.register("alien_sovereign_spawn_egg",
            () -> new class_1826(Xenofall.props().method_72499(SOVEREIGN.get())));

    /**
     * The locator stacks to one.
     */
    public static final RegistryObject<class_1792> LOCATOR = Xenofall.ITEMS.register("sovereign_locator",
            () -> new SovereignItems.Locator(Xenofall.props().method_7889(1).method_7894(class_1814.field_8903)));
    /**
     * The scepter takes the tool material, attack damage 5, attack speed -2.6 and durability 1200.
     */
    public static final RegistryObject<class_1792> SCEPTER = Xenofall.ITEMS.register("sovereign_scepter",
            () -> new SovereignItems.Scepter(class_9886.field_52590, 5, -2.6f,
                    Xenofall.props().method_7895(1200).method_24359().method_7894(class_1814.field_8904)));
    public static final RegistryObject<class_1792> CORE = Xenofall.ITEMS.register("sovereign_core",
            () -> new SovereignItems.Core(Xenofall.props().method_7889(1).method_24359().method_7894(class_1814.field_8904)));

    /**
     * The structure type only hands back the codec declared on SovereignStructure.
     */
    public static final RegistryObject<class_7151<SovereignStructure>> LAIR =
            Xenofall.STRUCTURES.register("sovereign_lair", () -> () -> SovereignStructure.CODEC);

    /**
     * ShaftPiece::new resolves to the constructor that takes a context and a tag, which is the one
     * that rebuilds saved shafts.
     */
    public static final RegistryObject<class_3773> SHAFT =
            Xenofall.PIECES.register("sovereign_shaft", () -> ShaftPiece::new);

    /** Hands the boss's built attribute set to the given consumer. */
    public static void attributes(BiConsumer<class_1299<? extends class_1309>, class_5132> consumer) {
        // The attribute builder is created and built again on each call.
        consumer.accept(SOVEREIGN.get(), SovereignEntity.attributes().method_26866());
    }
}
