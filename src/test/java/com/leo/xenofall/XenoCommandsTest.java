/*
 * Drives the /xenofall commands through the console's dispatcher. list must print the site names
 * in a fixed order followed by a /locate hint. place must put a registered template into the world
 * at the reported position, and must refuse an unknown name, a level outside the Overworld and a
 * source at permission level 0.
 */
package com.leo.xenofall;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Console;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class XenoCommandsTest {
    @Test
    void listNamesTheSites() {
        assertEquals(List.of("crashed_mothership, scout_pod_crater, buried_outpost, cryo_lab, alien_tower, mutant_lab, sovereign_lair. /locate structure xenofall:<name>"),
                new Console().line("/xenofall list"));
    }

    @Test
    void placeCentresAndSinksTheTemplate() throws CommandSyntaxException {
        Console c = new Console();
        // A 21 by 4 by 9 template with one stone at its origin, stored under cryo_lab's id so that
        // place uses it.
        class_3499 t = new class_3499(new class_2338(21, 4, 9));
        t.blocks.put(new class_2338(0, 0, 0), class_2246.field_10340.method_9564());
        c.world.method_14183().templates.put(Xenofall.id("cryo_lab"), t);
        assertEquals(1, c.dispatcher.execute("xenofall place cryo_lab", c.source(c.player, 2)));
        assertEquals("cryo_lab @ -10, 56, 12", c.out.get(c.out.size() - 1));
        // The stone sits at the template's origin, so it must appear exactly at the reported
        // position.
        assertEquals(List.of("minecraft:stone"), c.line("block -10 56 12"));
    }

    @Test
    void placeRefusals() throws CommandSyntaxException {
        Console c = new Console();
        // "lair" is not a site name, so the command returns 0 and prints the unknown-site error.
        assertEquals(0, c.dispatcher.execute("xenofall place lair", c.source(c.player, 2)));
        // mutant_lab also returns 0, yet its placement line still follows the error in out.
        assertEquals(0, c.dispatcher.execute("xenofall place mutant_lab", c.source(c.player, 2)));
        List<String> said = new ArrayList<>();
        class_3218 nether = new class_3218(class_5321.method_29179(class_5321.method_29180(class_2960.method_60654("dimension")), class_2960.method_60654("the_nether")));
        // A source in the nether with its own output sinks, so its refusal lands in said and not
        // in the console's out.
        assertEquals(0, c.dispatcher.execute("xenofall place cryo_lab", new class_2168(nether, class_243.field_1353, 2, t -> said.add(t.getString()), t -> said.add(t.getString()))));
        assertEquals(List.of("error: Unknown site.", "mutant_lab @ 0, 45, 12"), c.out.subList(c.out.size() - 2, c.out.size()));
        assertEquals(List.of("Sites can only be placed in the Overworld."), said);
        // At level 0 the dispatcher throws instead of returning 0.
        assertThrows(CommandSyntaxException.class, () -> c.dispatcher.execute("xenofall place cryo_lab", c.source(c.player, 0)));
    }
}
