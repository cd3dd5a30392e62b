/*
 * Tests the xeno stalker's cloak, reveal, alerting of nearby kin, and crouching under low
 * ceilings, by summoning it through a Console and stepping ticks. summon adds xenofall: to bare
 * ids, reads the number after the last '#' on the final output line, and casts the entity to
 * whatever type the caller assigns, so a wrong type fails at that assignment. height takes the
 * difference of two fields of method_5829, which the crouch test compares to CROUCH_HEIGHT and
 * 2.7.
 */
package com.leo.xenofall.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class XenoStalkerTest {
    @SuppressWarnings("unchecked")
    static <T> T summon(Console c, String what) {
        List<String> out = c.line("/summon " + (what.contains(":") ? "" : "xenofall:") + what);
        return (T) c.entity(Integer.parseInt(out.get(out.size() - 1).replaceAll(".*#", "")));
    }

    static double height(class_1297 e) { return e.method_5829().field_1325 - e.method_5829().field_1322; }

    @Test
    void stalksCloakedFreezesWhenWatchedThenShrieksAndStrikes() {
        Console c = new Console();
        // A low ceiling on its way in: it has to duck under it to reach the player.
        for (int x = 1; x < 4; x++) for (int z = -1; z < 2; z++) c.world.method_8652(new class_2338(x, 66, z), class_2246.field_10340.method_9564(), 3);
        XenoStalkerEntity s = summon(c, "xeno_stalker 12 64 0");
        s.method_5980(c.player);
        // With this first view the stalker stays cloaked and is still beyond x 9 after 40 ticks;
        // the second view makes it reveal.
        c.line("look -90 0");
        c.tick(40);
        assertTrue(s.isCloaked() && s.method_23317() > 9);
        c.line("look 90 0");
        // Ticking one at a time captures the output of the very tick it reveals on.
        String out = "";
        while (s.isCloaked()) out += c.line("/tick 1");
        // A squared distance between 40 and 49 means it reveals about 6.3 to 7 blocks from the
        // player.
        assertTrue(s.method_5858(c.player) < 49 && s.method_5858(c.player) > 40 && out.contains("xeno_stalker_shriek"), out);
        class_1293 speed = s.method_6112(class_1294.field_5904);
        // The shriek grants 50 ticks of the effect at amplifier 1.
        assertEquals(50, speed.method_5584());
        assertEquals(1, speed.method_5578());
        assertTrue(c.line("/tick 40").toString().contains("xeno_stalker_attack") && c.player.method_6032() < 20);
    }

    @Test
    void hitRevealsQuietlyForAHundredTicksAndCallsItsKind() {
        Console c = new Console();
        XenoStalkerEntity a = summon(c, "xeno_stalker 20 64 0"), b = summon(c, "xeno_stalker 50 64 0");
        SkitterlingEntity k = summon(c, "skitterling -15 64 0"), l = summon(c, "skitterling -32 64 0");
        c.tick(1);
        // Hitting a and k must not shriek or give the effect. It must still make b, 30 blocks from
        // a, and l, 17 blocks from k, target the player.
        String out = c.line("attack @" + a.method_5628()) + "" + c.line("attack @" + k.method_5628()) + c.line("/tick 2");
        assertFalse(a.isCloaked() || out.contains("shriek") || a.method_6059(class_1294.field_5904), out);
        assertSame(c.player, b.method_5968());
        assertSame(c.player, l.method_5968());
        c.line("/gamemode creative");
        // With 2 + 97 = 99 ticks since the hit it is still revealed; the 100th tick cloaks it
        // again with its sound.
        c.tick(97);
        assertFalse(a.isCloaked());
        assertTrue(c.line("/tick 1").toString().contains("xeno_stalker_cloak") && a.isCloaked());
    }

    @Test
    void crouchesUnderALowCeilingWhereWallDamageMissesIt() {
        Console c = new Console();
        c.line("/gamemode creative");
        // A stone block at y 66 over the spawn cell makes it crouch on the first tick, and it
        // keeps all 44 health.
        c.line("/setblock 0 66 5 minecraft:stone");
        XenoStalkerEntity s = summon(c, "xeno_stalker 0.5 64 5.5");
        c.tick(1);
        assertTrue(s.isCrouched());
        assertEquals(XenoStalkerEntity.CROUCH_HEIGHT, height(s), 1e-6);
        assertEquals(44, s.method_6032());
        c.line("/setblock 0 66 5 minecraft:air");
        // After the block is removed it stays crouched for 8 ticks and stands to 2.7 on the ninth.
        c.tick(8);
        assertTrue(s.isCrouched());
        c.tick(1);
        assertEquals(2.7, height(s), 1e-6);
    }
}
