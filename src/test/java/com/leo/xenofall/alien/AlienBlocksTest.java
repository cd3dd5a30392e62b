/*
 * Tests three alien blocks by scripting a console; run joins the output of several console lines
 * into one string, separated by newlines. The console block picks its log from its position and
 * the time, sounds a note on use and faces its placer. The monitor shows its screen on use and
 * steps to another screen on sneak-use. A security gate needs lab_keycard and opens a chain of
 * adjacent gates up to a cap.
 */
package com.leo.xenofall.alien;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.fabricmc.loader.Console;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

public class AlienBlocksTest {
    public static String run(Console c, String... lines) {
        return Stream.of(lines).flatMap(l -> c.line(l).stream()).collect(Collectors.joining("\n"));
    }

    @Test
    void consoleShowsTheLogOfItsPositionAndTimeAndFacesThePlacer() {
        Console c = new Console();
        // The expected log index is the position's long times 31, cast to int, then floorMod 12,
        // which keeps it in 0..11 even when the product is negative.
        int i = Math.floorMod((int) (new class_2338(1, 64, 0).method_10063() * 31), 12);
        String out = run(c, "/setblock 1 64 0 xenofall:alien_console", "use 1 64 0");
        assertTrue(out.contains("Alien log " + i + ":") && out.contains("sound minecraft:block.note_block.bit @ 1.5 64.5 0.5"), out);
        // After 39 more ticks the log is unchanged, and one more tick advances it by one, wrapping
        // from 11 to 0.
        assertTrue(run(c, "/tick 39", "use 1 64 0").contains("Alien log " + i + ":"));
        assertTrue(run(c, "/tick 1", "use 1 64 0").contains("Alien log " + (i + 1) % 12 + ":"));
        // Looking at yaw 90 and using the top of 2 63 0 places the block at 2 64 0; only the last
        // output line, the block query, is compared.
        assertEquals("xenofall:alien_console[facing=east]", run(c, "/give xenofall:alien_console", "look 90 0", "use 2 63 0", "block 2 64 0").lines().reduce((a, b) -> b).get());
    }

    @Test
    void monitorShowsItsScreenAndSneakUseCyclesIt() {
        Console c = new Console();
        // A fresh monitor starts on screen 2, and six sneak-uses leave it on screen 0.
        assertTrue(run(c, "/setblock 3 64 0 xenofall:alien_monitor", "use 3 64 0").contains("Screen 2\nAlien readout 2."));
        run(c, "sneak on");
        for (int k = 0; k < 6; k++) run(c, "use 3 64 0");
        assertEquals("xenofall:alien_monitor[facing=north,screen=0,part=0]", run(c, "block 3 64 0"));
        assertTrue(run(c, "sneak off", "use 3 64 0").contains("Screen 0\nAlien readout 0."));
    }

    @Test
    void securityGateNeedsTheKeycardAndOpensItsChainUpToTheCap() {
        Console c = new Console();
        // Twenty gates in a row, at x 5 through 24.
        for (int x = 5; x < 25; x++) run(c, "/setblock " + x + " 64 0 xenofall:security_gate");
        String out = run(c, "use 5 64 0");
        assertTrue(out.contains("[actionbar] Locked: a keycard is needed.\nsound minecraft:block.note_block.bass"), out);
        // The blue keycard does not unlock the gate.
        assertTrue(run(c, "/give xenofall:lab_keycard_blue", "use 5 64 0").contains("[actionbar] Locked: a keycard is needed."));
        assertTrue(run(c, "/give xenofall:lab_keycard 2", "use 5 64 0").contains("[actionbar] Gate open."));
        // 64 cells seen: 13 gates of the line, each with its four side cells.
        assertEquals("minecraft:air", run(c, "block 17 64 0"));
        // The gate at x 18 stays closed, so the chain from x 5 stopped after 13 gates.
        assertEquals("xenofall:security_gate", run(c, "block 18 64 0"));
        // Two cards were given and one is left, so opening used one card.
        assertEquals("*0: 1 xenofall:lab_keycard", run(c, "inventory"));
        run(c, "/gamemode creative", "use 18 64 0");
        // In creative the chain from x 18 reaches x 24, and the card count stays at one.
        assertEquals("minecraft:air", run(c, "block 24 64 0"));
        assertEquals("*0: 1 xenofall:lab_keycard", run(c, "inventory"));
    }
}
