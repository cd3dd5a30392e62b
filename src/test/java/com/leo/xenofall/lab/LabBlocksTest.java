/*
 * Drives the lab blocks through the shared run helper: colour keycard gates, power relays feeding
 * a power gate, and a paged lore terminal. Each test places blocks with /setblock, uses them, and
 * checks the action-bar text along with the block and inventory state read back afterwards.
 */
package com.leo.xenofall.lab;

import static com.leo.xenofall.alien.AlienBlocksTest.run;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Console;
import org.junit.jupiter.api.Test;

class LabBlocksTest {
    @Test
    void keyGatesOpenOnlyTheirOwnPanelWithTheMatchingCard() {
        Console c = new Console();
        run(c, "/setblock 5 64 0 xenofall:security_gate_blue", "/setblock 5 65 0 xenofall:security_gate_blue",
                "/setblock 6 64 0 xenofall:security_gate_red", "/setblock 8 64 0 xenofall:power_gate");
        assertTrue(run(c, "use 5 64 0").contains("[actionbar] Locked: a blue keycard is needed."));
        // A red card on a blue gate is refused and stays in slot 0.
        assertTrue(run(c, "/give xenofall:lab_keycard_red", "use 5 64 0").contains("[actionbar] Locked: a blue keycard is needed."));
        assertEquals("*0: 1 xenofall:lab_keycard_red", run(c, "inventory"));
        assertTrue(run(c, "use 6 64 0").contains("[actionbar] Gate open."));
        // Opening the red gate uses up the card and clears only that block; the blue gate at 5 64
        // 0 is untouched.
        assertEquals("minecraft:air\nxenofall:security_gate_blue\n*0: empty", run(c, "block 6 64 0", "block 5 64 0", "inventory"));
        run(c, "/give xenofall:lab_keycard_blue", "use 5 65 0");
        // Using the upper blue block clears both stacked blue blocks.
        assertEquals("minecraft:air\nminecraft:air", run(c, "block 5 64 0", "block 5 65 0"));
        // A power gate refuses even a matching card while unpowered.
        assertTrue(run(c, "/give xenofall:lab_keycard_blue", "use 8 64 0").contains("[actionbar] Locked: no power."));
    }

    @Test
    void relaysInRangeAllOnOpenThePowerGate() {
        Console c = new Console();
        run(c, "/setblock 10 64 0 xenofall:power_relay", "/setblock 10 64 2 xenofall:power_relay", "/setblock 31 64 0 xenofall:power_relay",
                "/setblock 12 64 0 xenofall:power_gate", "/setblock 12 65 0 xenofall:power_gate");
        // Only two relays count; the one at 31 64 0 lies outside the range.
        assertTrue(run(c, "use 10 64 0").contains("[actionbar] Relays on: 1 / 2"));
        assertTrue(run(c, "use 10 64 0").contains("[actionbar] This relay is already on."));
        assertEquals("xenofall:power_relay[facing=north,on=true]\nxenofall:power_gate", run(c, "block 10 64 0", "block 12 65 0"));
        assertTrue(run(c, "use 10 64 2").contains("All relays on."));
        // Once both relays in range are on, both power gate blocks become air.
        assertEquals("minecraft:air\nminecraft:air", run(c, "block 12 64 0", "block 12 65 0"));
    }

    @Test
    void loreTerminalShowsThenTurnsItsPages() {
        Console c = new Console();
        assertTrue(run(c, "/setblock 0 64 3 xenofall:lore_terminal", "use 0 64 3").contains("Log 1 of 8\nLab log 0\nLab entry 0."));
        // Six more uses reach log 7; the eighth shows 8 of 8, and the page state wraps back to 0.
        for (int k = 1; k < 7; k++) run(c, "use 0 64 3");
        assertTrue(run(c, "use 0 64 3").contains("Log 8 of 8\nLab log 7\nLab entry 7."));
        assertEquals("xenofall:lore_terminal[facing=north,page=0]", run(c, "block 0 64 3"));
    }
}
