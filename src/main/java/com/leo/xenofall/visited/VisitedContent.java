/*
 * Queues a crate block with its block entity type, an antenna block and an implant item through
 * the deferred registers. The block helper registers each block together with a block item of the
 * same name. Both blocks start from the hull settings. All registrations sit in static fields, so
 * they are queued only when the class loads, which init forces. The crate block makes one block
 * entity per position and, when the level's method_8608 check is false, opens that entity for the
 * using player.
 */
package com.leo.xenofall.visited;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.DeferredRegister;
import com.leo.xenofall.compat.RegistryObject;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

/** The visited outposts' blocks, block entity and implant item. */
public final class VisitedContent {
    /**
     * Block entity types go into this class's own register instead of one in Xenofall, and
     * BootTest checks its entries against the game's block entity registry.
     */
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITIES = DeferredRegister.create(class_7924.field_41255, Xenofall.ID);

    public static final RegistryObject<class_2248> CRATE = block("alien_crate", () -> new CrateBlock(hull().method_9632(2.5F)));
    /**
     * The supplier calls CRATE.get(), so it has to run after the crate block is registered, and
     * the set of valid blocks names only the crate.
     */
    public static final RegistryObject<class_2591<AlienCrateBlockEntity>> CRATE_BE = BLOCK_ENTITIES.register("alien_crate",
        () -> new class_2591<>(AlienCrateBlockEntity::new, Set.of(CRATE.get())));
    public static final RegistryObject<class_2248> ANTENNA = block("alien_antenna", () -> new class_2248(hull()));
    /**
     * The implant has no block, so it goes straight to ITEMS instead of through block().
     */
    public static final RegistryObject<class_1792> IMPLANT = Xenofall.ITEMS.register("collaborator_implant",
        () -> new class_1792(Xenofall.props()));

    private VisitedContent() {
    }

    /** Forces class loading so the static registrations above run. */
    public static void init() {
    }

    /**
     * Settings shared by both blocks, applied to what Xenofall.bprops returns; the crate adds
     * method_9632(2.5F) on top of them.
     */
    private static class_4970.class_2251 hull() {
        return Xenofall.bprops().method_31710(class_3620.field_16009)
            .method_9629(5.0F, 9.0F).method_29292().method_9626(class_2498.field_22150);
    }

    private static RegistryObject<class_2248> block(String name, Supplier<class_2248> factory) {
        // The block item's supplier reads registered.get() only when the registers fire, after the
        // block exists. Both entries share one name, and BlockItemsTest relies on that when it
        // looks up each block's item by the block's id.
        RegistryObject<class_2248> registered = Xenofall.BLOCKS.register(name, factory);
        Xenofall.ITEMS.register(name, () -> new class_1747(registered.get(), Xenofall.props().method_63685()));
        return registered;
    }

    /** Holds an AlienCrateBlockEntity and opens its menu on use; the block entity drops its items when the block goes. */
    public static class CrateBlock extends class_2248 implements class_2343 {
        public CrateBlock(class_4970.class_2251 s) {
            super(s);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            // Each crate position gets its own new block entity.
            return new AlienCrateBlockEntity(pos, state);
        }

        @Override
        public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
            // The instanceof pattern also skips the call when no crate entity is at pos.
            if (!level.method_8608() && level.method_8321(pos) instanceof AlienCrateBlockEntity crate) {
                player.method_17355(crate);
            }
            // field_5812 is returned whether or not a menu opened.
            return class_1269.field_5812;
        }
    }
}
