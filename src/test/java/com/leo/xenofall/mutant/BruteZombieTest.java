/*
 * Tests the brute zombie's wall ambush, normal wall breaking, and its slam, through a Console.
 * wall fills stone at one x from y 64 to top and z from -half to half; air counts the air cells in
 * the same box. A wall of half 3 and top 70 has 7 × 7 = 49 cells, and the tests read how many are
 * gone. The ambush test also checks that the ambush cannot repeat after reload.
 */
package com.leo.xenofall.mutant;

import static com.leo.xenofall.mutant.MutantTest.summon;
import static com.leo.xenofall.mutant.MutantTest.ticks;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class BruteZombieTest {
    static void wall(Console c, int x, int half, int top) {
        for (int y = 64; y <= top; y++) for (int z = -half; z <= half; z++) c.world.method_8652(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 3);
    }

    static int air(Console c, int x, int half, int top) {
        int n = 0;
        for (int y = 64; y <= top; y++) for (int z = -half; z <= half; z++) n += c.world.method_8320(new class_2338(x, y, z)).method_26215() ? 1 : 0;
        return n;
    }

    @Test
    void bruteBurstsThroughTheBrokenWallAndChargesThePlayer() {
        Console c = new Console();
        c.world.environment.values.put(class_12206.field_64335, false);
        wall(c, 3, 3, 70);
        // The player stands at x 1.5 with the wall at x 3 and the brute behind it at x 9.
        c.player.method_5808(1.5, 64, 0.5, 0, 0);
        BruteZombieEntity b = summon(c, "brute_zombie 9 64 0.5");
        c.tick(1);
        assertTrue(c.line("break 3 64 0").contains("broke minecraft:stone"));
        // Breaking one block brings the roar within 22 ticks, while only that block is open.
        assertTrue(ticks(c, 22).contains("ravager.roar"));
        assertEquals(1, air(c, 3, 3, 70));
        while (c.player.method_6032() == 20) assertTrue(ticks(c, 1) != null && b.field_6012 < 100);
        // The wait ends on the first hit, which costs 3; the burst has left 25 of the 49 cells
        // open.
        assertEquals(17, c.player.method_6032(), 1e-4);
        assertEquals(25, air(c, 3, 3, 70));
        assertTrue(c.line("render").toString().contains("heavy=charge"));
        while (c.player.method_6032() == 17) assertTrue(ticks(c, 1) != null && b.field_6012 < 150);
        // The charge then lands for 9 × 0.85 = 7.65, leaving 9.35, and heavy returns to -.
        assertEquals(17 - 9 * 0.85f, c.player.method_6032(), 1e-4);
        assertTrue(c.line("render").toString().contains("heavy=-"));
        c.line("reload");
        // canWallAmbush stays false across reload.
        assertFalse(((BruteZombieEntity) c.entity(b.method_5628())).canWallAmbush());
    }

    @Test
    void wallBreaksNormallyWithoutABruteBehindOneBlockOfIt() {
        Console c = new Console();
        c.line("/gamemode creative");
        // After 100 ticks each broken wall has only its one hole and the wall at -4 stays whole;
        // the brute at -8 sits one block behind none of them.
        wall(c, 30, 2, 66);
        wall(c, -3, 2, 66);
        wall(c, -4, 2, 66);
        wall(c, -10, 2, 66);
        summon(c, "brute_zombie -8 64 0");
        c.line("break 30 64 0");
        c.line("break -3 64 0");
        c.line("break -10 64 0"); // the brute stands on the player's side of this wall
        c.tick(100);
        assertEquals(1, air(c, 30, 2, 66));
        assertEquals(1, air(c, -3, 2, 66));
        assertEquals(0, air(c, -4, 2, 66));
        assertEquals(1, air(c, -10, 2, 66));
    }

    @Test
    void bruteSlamsOnlyAfterThreeHitsInFourSeconds() {
        Console c = new Console();
        c.world.environment.values.put(class_12206.field_64335, false);
        BruteZombieEntity b = summon(c, "brute_zombie 4 64 0");
        c.tick(1);
        String out = "";
        for (int i = 0; i < 95; i++) {
            // Hits at i 0, 12 and 75 all fall within 80 ticks, the four seconds of the name; there
            // is no roar before the third.
            if (i == 0 || i == 12 || i == 75) c.line("attack @" + b.method_5628());
            // The player is kept 4 blocks from the brute on x every tick.
            c.player.method_5808(b.method_23317() - 4, 64, b.method_23321(), 0, 0);
            out += ticks(c, 1);
            if (i == 74) assertFalse(out.contains("ravager.roar"), out);
            if (i == 75) assertTrue(out.contains("ravager.roar") && c.line("render").toString().contains("heavy=slam"));
            // The explosion sound comes from i 90 to 94, at least 15 ticks after the roar.
            if (i == 89) assertFalse(out.contains("generic.explode"));
        }
        assertTrue(out.contains("generic.explode") && out.contains("brute_zombie_step"));
        assertTrue(c.player.method_6032() < 20);
    }
}
