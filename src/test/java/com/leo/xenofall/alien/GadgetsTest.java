/*
 * Tests the handheld gadgets by scripting a console and matching its text output. run joins each
 * command's output lines, ending each with a newline. summon keeps the last line of a /summon and
 * replaces everything up to its last '#' with "@", which gives a handle for "use @...". at reads
 * the first line of an "entities 0" query, which the tests compare with the user's position. Each
 * test checks one gadget's hits, effects, cooldown and item damage.
 */
package com.leo.xenofall.alien;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.Console;
import org.junit.jupiter.api.Test;

public class GadgetsTest {
    public static String run(Console c, String... lines) {
        StringBuilder b = new StringBuilder();
        for (String l : lines) c.line(l).forEach(s -> b.append(s).append('\n'));
        return b.toString();
    }

    public static String summon(Console c, String what) {
        List<String> out = c.line("/summon " + what);
        // The greedy ".*#" removes text up to the last '#' in the line.
        return out.get(out.size() - 1).replaceAll(".*#", "@");
    }

    static String at(Console c) {
        return c.line("entities 0").get(0);
    }

    @Test
    void plasmaPistolHitsTheFirstLivingThingInRangeOncePerCooldown() {
        Console c = new Console();
        // Stalkers stand at z 6, 9 and 26, and the second use comes during the cooldown.
        String out = run(c, "/tp 0.5 64 0.5", "/give xenofall:plasma_pistol", "/summon xenofall:xeno_stalker 0.5 64 9",
                "/summon xenofall:xeno_stalker 0.5 64 6", "/summon xenofall:xeno_stalker 0.5 64 26", "use", "use", "entities 30", "inventory");
        assertTrue(out.contains("probe_drone_shoot @ 0.5 64.0 0.5\n-> SUCCESS\n-> PASS"), out);
        // Only the stalker at z 6 drops from 44 to 38, and two uses leave the pistol at damage 1.
        assertTrue(out.matches("(?s).*64.0 9.0 health 44.0.*64.0 6.0 health 38.0.*64.0 26.0 health 44.0.*damage 1\n"), out);
        c = new Console();
        // The stone at 0 65 3 lies between the shooter and the stalker at z 6.
        out = run(c, "/tp 0.5 64 0.5", "/give xenofall:plasma_pistol", "/setblock 0 65 3 minecraft:stone", "/summon xenofall:xeno_stalker 0.5 64 6",
                "/gamemode creative", "use", "entities 8", "inventory");
        // The stalker stays at 44, and in creative the pistol takes no damage.
        assertTrue(out.contains("health 44.0") && out.endsWith("plasma_pistol\n"), out);
    }

    @Test
    void phaseShifterBlinksToTheFarthestFreeSpot() {
        Console c = new Console();
        String out = run(c, "/tp 0.5 64 0.5", "/give xenofall:phase_shifter", "use", "use");
        // The first blink moves the user 8 blocks along z to 8.5, and the second use during the
        // cooldown passes.
        assertTrue(out.endsWith("-> SUCCESS\n-> PASS\n") && at(c).contains("0.5 64.0 8.5"), out + at(c));
        run(c, "/setblock 0 65 14 minecraft:stone", "/tick 60", "use");
        // With stone at z 14 the blink stops at 13.4, short of the block.
        assertTrue(at(c).contains("0.5 64.0 13.4"), at(c));
        run(c, "look 0 -90", "/tick 60", "use");
        // Looking straight up moves the user up to 68.8, and the three successful blinks leave
        // damage 3.
        assertTrue(at(c).contains("0.5 68.8 13.4") && c.line("inventory").get(0).endsWith("damage 3"), at(c));
        out = run(c, "look 0 0", "/tick 60", "use", "use", "inventory");
        // Both uses now report no room, yet each still returns SUCCESS, and the damage stays at 3.
        assertTrue(out.endsWith("60\n[actionbar] No room to phase.\n-> SUCCESS\n[actionbar] No room to phase.\n-> SUCCESS\n*0: 1 xenofall:phase_shifter damage 3\n"), out);
    }

    @Test
    void bioScannerReadsOneOrLightsUpAllAround() {
        Console c = new Console();
        c.line("/give xenofall:bio_scanner");
        // Three targets are near the user and a fourth villager stands at 30 64 0, farther out.
        String a = summon(c, "xenofall:xeno_stalker 0 64 8"), h = summon(c, "minecraft:pillager 5 64 0"), p = summon(c, "minecraft:villager 3 64 3");
        summon(c, "minecraft:villager 30 64 0");
        // Each entity, including the player, is scanned by handle; the plain uses without a target
        // reveal the life forms around the user.
        String out = run(c, "use " + a, "use " + h, "use " + p, "use @" + c.player.method_5628(), "use", "/tick 10", "use", "use", "entities 40");
        assertTrue(out.startsWith("Scan: Xeno Stalker, health 44 / 44\nAlien life form.\n"), out);
        assertTrue(out.matches("(?s).*Hostile.*Passive.*Scan: Player, health 20 / 20\nA player.*-> PASS.*"
                + "\\[actionbar] 3 life forms revealed.*-> SUCCESS\n-> PASS\n.*20.0 food.*"
                + "(glowing 0 160t.*){3}30.0 64.0 0.0 health 20.0/20.0\n"), out);
    }

    @Test
    void gravityLifterDataChipAndRation() {
        Console c = new Console();
        // After the first use, a use 159 ticks later still passes and one tick later it succeeds,
        // so the cooldown is 160 ticks.
        String out = run(c, "/give xenofall:gravity_lifter", "use", "use", "entities 0", "/tick 159", "use", "/tick 1", "use");
        assertTrue(out.contains("effects [levitation 2 22t, slow_falling 0 140t]") && out.endsWith("-> PASS\nTicked 1\nsound minecraft:block.beacon.power_select @ 0.0 64.0 0.0\n-> SUCCESS\n"), out);
        out = run(c, "/give xenofall:alien_data_chip 3", "use", "use", "/tick 20", "use", "inventory");
        // Reading the chip does not consume it, so all 3 remain.
        assertTrue(out.matches("(?s)Gave.*\nAlien log \\d+: .*\n-> SUCCESS\n-> PASS\n.*\nAlien log.*-> SUCCESS\n\\*0: 3 xenofall:alien_data_chip\n"), out);
        c.line("food 10");
        out = run(c, "/give xenofall:space_ration 2", "use", "entities 0", "inventory");
        // Starting from food 10, one ration brings food to 16 and leaves one of the two rations.
        assertTrue(out.contains("-> CONSUME") && out.contains("food 16 saturation 13.4") && out.endsWith("1 xenofall:space_ration\n"), out);
    }
}
