/*
 * Runs once the loader has started the main entrypoint. The first test checks that every deferred
 * register is non-empty, that each queued entry is the same object the matching game registry
 * returns for its id, and that every entity type has attributes. The second test builds throwaway
 * entity types and checks that class_156.CHOICE_TYPE_LOOKUPS grows only for an id in the minecraft
 * namespace.
 */
package com.leo.xenofall;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.compat.DeferredRegister;
import com.leo.xenofall.compat.RegistryObject;
import com.leo.xenofall.visited.VisitedContent;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_156;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The loader has run the main entrypoint: what the registers queued is registered, and the mixin applies. */
class BootTest {
    @Test
    void everyQueuedEntryIsRegistered() {
        // The structure and piece registries are looked up by key inside the root registry
        // field_41167.
        Map<DeferredRegister<?>, class_2378<?>> registers = Map.of(
                Xenofall.BLOCKS, class_7923.field_41175,
                Xenofall.ITEMS, class_7923.field_41178,
                Xenofall.ENTITIES, class_7923.field_41177,
                Xenofall.TABS, class_7923.field_44687,
                Xenofall.STRUCTURES, class_7923.field_41167.method_63535(class_7924.field_41231.method_29177()),
                Xenofall.PIECES, class_7923.field_41167.method_63535(class_7924.field_41227.method_29177()),
                VisitedContent.BLOCK_ENTITIES, class_7923.field_41181,
                XenoSounds.SOUNDS, class_7923.field_41172);
        registers.forEach((register, registry) -> {
            // An empty register would pass the loop below without checking anything, so emptiness
            // is asserted first.
            assertFalse(register.getEntries().isEmpty());
            for (RegistryObject<?> entry : register.getEntries()) {
                // assertSame instead of equality, so a different instance under the same id fails.
                assertSame(entry.get(), registry.method_63535(entry.getId()), entry.getId().toString());
            }
        });
        for (RegistryObject<?> entity : Xenofall.ENTITIES.getEntries()) {
            // Each entity type needs an entry in class_1299.ATTRIBUTES.
            assertNotNull(class_1299.ATTRIBUTES.get(entity.get()), entity.getId().toString());
        }
    }

    @Test
    void entityTypeBuilderSkipsTheDataFixerForModIdsOnly() {
        // The lookup count is taken as a delta, so lookups added before this test do not matter.
        int before = class_156.CHOICE_TYPE_LOOKUPS.size();
        build(Xenofall.id("probe"));
        assertEquals(before, class_156.CHOICE_TYPE_LOOKUPS.size());
        build(class_2960.method_60655("minecraft", "probe"));
        assertEquals(before + 1, class_156.CHOICE_TYPE_LOOKUPS.size());
        // The new lookup is appended at index before, the old end of the list.
        assertEquals("minecraft:probe", class_156.CHOICE_TYPE_LOOKUPS.get(before));
    }

    private static void build(class_2960 id) {
        // The factory returns null, because the type is only built and never spawned.
        class_1299.class_1300.<class_1297>method_5903((type, world) -> null, class_1311.field_6302)
                .method_5905(class_5321.method_29179(class_7924.field_41266, id));
    }
}
