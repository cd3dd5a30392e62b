/*
 * Exercises the probe drone, the skitterling and the stalker's walk animation through a Console.
 * Mobs come from XenoStalkerTest.summon, which adds the xenofall: namespace to bare ids. Tests
 * then advance ticks and read state from entity getters, from tick output text or from render
 * lines. walk teleports an entity a fixed step along x before each tick and pulls the locomotion
 * token out of the first render line. The drone tests cover its hover range and saved home, its
 * scan then shot sequence, and being pushed down under a roof.
 */
package com.leo.xenofall.entity;

import static com.leo.xenofall.entity.XenoStalkerTest.summon;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AlienMobsTest {
    @Test
    void droneHoversAroundTheHomeItKeepsThroughSaveAndLoad() {
        Console c = new Console();
        c.line("/gamemode creative");
        ProbeDroneEntity d = summon(c, "probe_drone 20 70 20");
        double far = 0;
        // Each of the 400 samples follows one tick. The drone must stay between y 67 and 74 and
        // wander 2 to 13 blocks from the block centre 20.5, 20.5.
        for (int i = 0; i < 400; i++, c.tick(1)) {
            far = Math.max(far, Math.hypot(d.method_23317() - 20.5, d.method_23321() - 20.5));
            assertTrue(d.method_23318() > 67 && d.method_23318() < 74);
        }
        assertTrue(far > 2 && far < 13, "" + far);
        class_2338 home = new class_2338(20, 70, 20);
        // Moving it 40 blocks away on each axis before reload shows that Home comes from saved
        // data, not from where the drone stands.
        d.method_5808(60, 70, 60, 0, 0);
        c.line("reload");
        ProbeDroneEntity e = (ProbeDroneEntity) c.entity(d.method_5628());
        c.tick(1);
        class_2487 again = new class_2487();
        e.method_5652(new class_11372(again));
        assertEquals(home.method_10063(), new class_11368(again).method_71440("Home").get());
    }

    @Test
    void droneScansMarksRalliesAlliesThenFires() {
        Console c = new Console();
        c.line("/gamemode creative");
        class_1309 v = summon(c, "minecraft:villager 0 64 10");
        ProbeDroneEntity d = summon(c, "probe_drone 0 70 10");
        class_1308[] allies = {summon(c, "xeno_stalker 10 64 20"), summon(c, "skitterling -10 64 5"), summon(c, "minecraft:pillager 5 64 -5")};
        d.method_5980(v);
        // After 39 ticks it is still scanning and nothing has been applied; the 40th tick ends the
        // scan with the alert sound.
        c.tick(39);
        assertTrue(d.isScanning() && !v.method_6059(class_1294.field_5912) && allies[0].method_5968() == null);
        assertTrue(c.line("/tick 1").toString().contains("probe_drone_alert"));
        assertFalse(d.isScanning());
        // The mark lasts 200 ticks, and every listed ally, the pillager included, now targets the
        // villager.
        assertEquals(200, v.method_6112(class_1294.field_5912).method_5584());
        for (class_1308 m : allies) assertSame(v, m.method_5968());
        // Killing the stalker and skitterling keeps their hits out of the count. The drone's first
        // shot comes 20 ticks after the scan ends (health 17); the next comes 50 to 69 ticks later
        // (health 14), 3 damage each.
        c.line("/kill " + allies[0].method_5628());
        c.line("/kill " + allies[1].method_5628());
        assertFalse(c.line("/tick 19").toString().contains("shoot"));
        assertTrue(c.line("/tick 1").toString().contains("probe_drone_shoot") && v.method_6032() == 17);
        assertFalse(c.line("/tick 49").toString().contains("shoot"));
        assertTrue(c.line("/tick 20").toString().contains("probe_drone_shoot") && v.method_6032() == 14);
    }

    @Test
    void droneStuckUnderARoofIsPushedDown() {
        Console c = new Console();
        c.line("/gamemode creative");
        // Fills the box x -1..1, y 66..71, z 9..11 with stone, except the cell 0 70 10 that holds
        // the drone.
        for (int x = -1; x < 2; x++) for (int y = 66; y < 72; y++) for (int z = 9; z < 12; z++)
            if (x != 0 || y != 70 || z != 10) c.world.method_8652(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 3);
        ProbeDroneEntity d = summon(c, "probe_drone 0.5 70.1 10.5");
        // For 30 ticks it stays exactly at 70.1; in the next five ticks it must dip to about 70.
        c.tick(30);
        assertEquals(70.1, d.method_23318(), 1e-9);
        double low = 71;
        for (int i = 0; i < 5; i++, c.tick(1)) low = Math.min(low, d.method_23318());
        assertEquals(70, low, 0.03);
    }

    @Test
    void skitterlingClimbsLeapsAndBitesItsTargetOnAPillar() {
        Console c = new Console();
        // A two-block stone pillar puts the player at y 66, so the skitterling must climb above 65
        // to reach it.
        for (int y = 64; y < 66; y++) c.world.method_8652(new class_2338(0, y, 0), class_2246.field_10340.method_9564(), 3);
        c.line("/tp 0.5 66 0.5");
        SkitterlingEntity k = summon(c, "skitterling 8 64 0.5");
        k.method_5980(c.player);
        boolean climbed = false;
        String out = "";
        for (int i = 0; i < 300; i++) {
            out += c.line("/tick 1");
            // climbed latches once any tick sees it climbing above y 65.
            climbed |= k.isClimbing() && k.method_23318() > 65;
        }
        assertTrue(climbed && out.contains("skitterling_leap") && c.player.method_6032() < 20);
    }

    @Test
    void spawnEggsPlaceTheirMobWithItsAttributes() {
        Console c = new Console();
        c.line("/gamemode creative");
        String[] mobs = {"xeno_stalker 3.5 64.0 0.5 health 44.0/44.0", "probe_drone 3.5 64.0 3.5 health 14.0/14.0", "skitterling 3.5 64.0 6.5 health 8.0/8.0"};
        for (int i = 0; i < 3; i++) {
            c.line("/give xenofall:" + mobs[i].split(" ")[0] + "_spawn_egg");
            // The eggs go on block 3 63 at z 0, 3 and 6. Each mob must appear centred on the block
            // above at full health.
            c.line("use 3 63 " + 3 * i);
            assertTrue(c.line("entities").toString().contains("xenofall:" + mobs[i]));
        }
    }

    static String walk(Console c, class_1297 e, double step, int ticks) {
        // y and z are pinned on every step, so only the x step feeds the limb swing.
        for (int i = 0; i < ticks; i++, c.tick(1)) e.method_5814(e.method_23317() + step, 64, 0.5);
        return c.line("render").get(0).replaceAll(".*locomotion=(\\S+).*", "$1");
    }

    @Test
    void walkClipFollowsLimbSwingWithHysteresisAndClampedSpeed() {
        Console c = new Console();
        c.line("/gamemode creative");
        XenoStalkerEntity s = summon(c, "xeno_stalker 3 64 0.5");
        s.method_5977(true);
        assertEquals("idle(loop)", walk(c, s, 0.01, 10));
        // 0.01 per tick stays idle and 0.1 gives walk at 0.88. Dropping back to 0.01 keeps walking
        // at 0.55 instead of going idle, and only a full stop returns to idle. 0.5 gives 2.20, not
        // the fivefold 4.40.
        assertEquals("walk(loop)@0.88", walk(c, s, 0.1, 10));
        assertEquals("walk(loop)@0.55", walk(c, s, 0.01, 10));
        assertEquals("idle(loop)", walk(c, s, 0, 10));
        assertEquals("walk(loop)@2.20", walk(c, s, 0.5, 20));
    }
}
