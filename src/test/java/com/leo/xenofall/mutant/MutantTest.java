/*
 * Checks xenofall mutant behaviour by sending commands to a fresh Console in each test, ticking
 * it, and reading back method_6032 values, sound names in command output and entity removal.
 * summon and ticks turn command output into typed entities and searchable text, and no state is
 * shared between tests.
 */
package com.leo.xenofall.mutant;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MutantTest {
    /**
     * Takes the id after the last '#' of the final output line, so a line ending '#17' gives
     * entity 17. The cast is unchecked, so it fails only where the caller uses the result.
     */
    static <T> T summon(Console c, String what) {
        List<String> out = c.line("/summon xenofall:" + what);
        return (T) c.entity(Integer.parseInt(out.get(out.size() - 1).replaceAll(".*#", "")));
    }

    static String ticks(Console c, int n) { return c.line("/tick " + n).toString(); }

    @Test
    void mutantZombieHammersAfterEachHit() {
        Console c = new Console();
        summon(c, "mutant_zombie 2 64 0");
        String out = "";
        while (c.player.method_6032() == 20) out += ticks(c, 1);
        assertTrue(out.contains("mutant_zombie_attack") && !out.contains("_step"));
        assertEquals(15, c.player.method_6032());
        // The second hit lands exactly 8 ticks after the first: the value is still 15 after 7
        // ticks and 12 on the 8th.
        c.tick(7);
        assertEquals(15, c.player.method_6032());
        c.tick(1);
        assertEquals(12, c.player.method_6032());
        while (c.player.method_6032() == 12) c.tick(1);
        // Once the value leaves 12, the player is moved 6 further along minus x, and 10 ticks
        // later the value must be 7.
        c.player.method_5808(c.player.method_23317() - 6, 64, 0, 0, 0);
        c.tick(10);
        assertEquals(7, c.player.method_6032());
    }

    @Test
    void burnsInDaylightInTheOpenOnly() {
        Console c = new Console();
        c.line("/gamemode creative");
        class_1309 open = summon(c, "mutant_zombie 20 64 0"), brute = summon(c, "brute_zombie -20 64 0"),
                spider = summon(c, "flesh_spider 0 64 20"), hatted = summon(c, "mutant_zombie 0 64 -20");
        // The egg item in hatted's class_1304.field_6169 slot keeps it at 34, while the bare
        // mutant zombie drops below that.
        hatted.method_5673(class_1304.field_6169, new class_1799(MutantContent.FLESH_SPIDER_EGG.get()));
        c.tick(200);
        assertTrue(open.method_6032() < 34 && brute.method_6032() < 165);
        assertEquals(24, spider.method_6032());
        assertEquals(34, hatted.method_6032());
        Console dark = new Console();
        dark.line("/gamemode creative");
        // With class_12206.field_64335 false, the zombie keeps 34 for 200 ticks. It still keeps 34
        // for 200 more after 12200 ticks and resetting the value to true.
        dark.world.environment.values.put(class_12206.field_64335, false);
        class_1309 z = summon(dark, "mutant_zombie 20 64 0");
        dark.tick(200);
        assertEquals(34, z.method_6032());
        dark.tick(12200);
        dark.world.environment.values.put(class_12206.field_64335, true);
        dark.tick(200);
        assertEquals(34, z.method_6032());
    }

    @Test
    void infectedVillagerTurnsIntoFleshSpiderWhenApproached() {
        Console c = new Console();
        InfectedVillagerEntity v = summon(c, "infected_villager 3 64 0");
        while (!ticks(c, 1).contains("infected_villager_transform")) assertTrue(v.field_6012 < 6);
        assertTrue(c.line("attack @" + v.method_5628()).toString().contains("health 20.0/20.0"));
        c.tick(1);
        double x = v.method_23317();
        // From the attack, the villager stays within 1 block of its x after the first tick and
        // survives 47 ticks. On the 48th it is replaced by a flesh spider at that x that targets
        // the player.
        c.tick(46);
        assertFalse(v.method_31481());
        assertEquals(x, v.method_23317(), 1);
        c.tick(1);
        assertTrue(v.method_31481());
        FleshSpiderEntity s = (FleshSpiderEntity) c.world.entities.get(c.world.entities.size() - 1);
        assertSame(c.player, s.method_5968());
        assertEquals(v.method_23317(), s.method_23317());
    }

    @Test
    void hitStartsTransformationKeptThroughSaveAndLoad() {
        Console c = new Console();
        c.line("/gamemode creative");
        InfectedVillagerEntity v = summon(c, "infected_villager 3 64 0");
        c.tick(20);
        assertFalse(v.isTransforming());
        v.method_5808(12, 64, 0, 0, 0);
        c.line("/gamemode survival");
        c.line("attack @" + v.method_5628());
        c.world.method_8652(class_2338.method_49638(v.method_33571()), class_2246.field_10340.method_9564(), 3);
        c.tick(20);
        assertEquals(20, v.method_6032());
        // The countdown survives reload: 20 ticks before plus 28 after makes 48, the same delay as
        // in the approach test.
        c.line("reload");
        InfectedVillagerEntity w = (InfectedVillagerEntity) c.entity(v.method_5628());
        c.tick(27);
        assertFalse(w.method_31481());
        c.tick(1);
        assertTrue(w.method_31481());
        assertSame(c.player, ((FleshSpiderEntity) c.world.entities.get(c.world.entities.size() - 1)).method_5968());
    }

    @Test
    void fleshSpiderPouncesAndTakesNoFallDamage() {
        Console c = new Console();
        FleshSpiderEntity s = summon(c, "flesh_spider 6 64 0");
        double top = 64;
        // The update clause ticks after each body, so the player is put 3 blocks behind the spider
        // before every one of the 60 ticks.
        for (int i = 0; i < 60; i++, c.tick(1)) {
            c.player.method_5808(s.method_23317() - 3, 64, 0, 0, 0);
            top = Math.max(top, s.method_23318());
        }
        assertTrue(top > 64.3);
        c.line("/gamemode creative");
        s.method_5808(20, 80, 20, 0, 0);
        c.tick(40);
        // Moved to y 80 in creative, the spider must be on ground after 40 ticks with its 24
        // unchanged, the value the daylight test expects.
        assertTrue(s.method_24828() && s.method_6032() == 24);
    }

    @Test
    void eggsSpawnMutantsSoundingAndAnimatedByTheirId() {
        Console c = new Console();
        c.line("/gamemode creative");
        String out = "";
        for (String id : List.of("mutant_zombie", "brute_zombie", "flesh_spider", "infected_villager")) {
            c.line("/give xenofall:" + id + "_spawn_egg");
            // The x coordinate is the id's length, for example 13 for mutant_zombie, and the
            // newest entity is taken as the one the egg spawned.
            c.line("use " + id.length() + " 63 9");
            class_1297 e = c.world.entities.get(c.world.entities.size() - 1);
            out += c.line("attack @" + e.method_5628());
            c.tick(1);
            out += c.line("render");
            assertTrue(out.contains("xenofall:" + id + "_hurt"), out);
            if (!id.startsWith("inf")) assertTrue(ticks(c, 120).contains(id + "_ambient") && c.line("/kill " + e.method_5628()).toString().contains(id + "_death"));
        }
        // out accumulates over all four ids, so these render states may come from any of them.
        assertTrue(out.contains("locomotion=idle(loop) action=hurt heavy=-") && out.contains("main=hurt"), out);
    }
}
