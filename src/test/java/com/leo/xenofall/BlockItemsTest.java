/*
 * Checks that registrations are consistent and how ores and the gate behave when broken. The first
 * test requires every block to have an item under the same id that wraps that very block, and the
 * tab to list exactly the registered items in registration order. The second test breaks each ore
 * many times to collect the experience amounts it drops, and checks that the security gate cannot
 * be broken.
 */
package com.leo.xenofall;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.compat.RegistryObject;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import net.fabricmc.loader.Console;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class BlockItemsTest {
    @Test
    void everyBlockHasItsItemAndTheTabListsEveryItem() {
        for (RegistryObject<?> b : Xenofall.BLOCKS.getEntries())
            assertSame(b.get(), ((class_1747) class_7923.field_41178.method_63535(b.getId())).block, b.getId().toString());
        // The lists are compared as lists, so order and duplicates matter, not just membership.
        assertEquals(Xenofall.ITEMS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList()),
                Xenofall.TAB.get().entries().stream().map(class_1799::getItem).collect(Collectors.toList()));
    }

    @Test
    void oresDropExperienceInTheirRangeAndTheGateStays() {
        Console c = new Console();
        // The sets must match exactly: every amount in the range has to show up over the 60
        // breaks, and none outside it.
        assertEquals(Set.of("2", "3", "4", "5"), experience(c, "xeno_ore"));
        assertEquals(Set.of("3", "4", "5", "6", "7"), experience(c, "meteorite_ore"));
        c.line("/setblock 0 64 5 xenofall:security_gate");
        assertEquals(List.of("cannot break xenofall:security_gate", "xenofall:security_gate"), List.of(c.line("break 0 64 5").get(0), c.line("block 0 64 5").get(0)));
    }

    static Set<String> experience(Console c, String ore) {
        Set<String> seen = new TreeSet<>();
        for (int k = 0; k < 60; k++) {
            c.line("/setblock 0 64 5 xenofall:" + ore);
            // Only lines like "experience 3" count, and the amount is the second word.
            c.line("break 0 64 5").stream().filter(l -> l.startsWith("experience ")).forEach(l -> seen.add(l.split(" ")[1]));
        }
        return seen;
    }
}
