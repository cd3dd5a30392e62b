/*
 * Drives a Console through commands and ticks, then checks the text line that the "render" command
 * prints for each entity. summon parses the number after the last '#' in the final output line and
 * looks the entity up by it. frame returns the render line that starts with '#', that number and a
 * space, or an empty string, so a failed assertion prints the line instead of throwing. Each test
 * sets up its mobs and ticks at least once so a frame exists. It then matches the model, texture,
 * animation, shadow, colour, hidden parts and layers in that line.
 */
package com.leo.xenofall.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    /**
     * JUnit creates a fresh instance for each test method by default, so every test gets its own
     * console and world.
     */
    final Console c = new Console();

    class_1309 summon(String what) {
        List<String> out = c.line("/summon " + what);
        // The greedy .* strips everything up to the last '#', so the rest must be digits only, or
        // parseInt throws.
        return (class_1309) c.entity(Integer.parseInt(out.get(out.size() - 1).replaceAll(".*#", "")));
    }

    String frame(class_1297 e) {
        // The trailing space keeps entity 1 from matching the line of entity 12.
        return c.line("render").stream().filter(l -> l.startsWith("#" + e.method_5628() + " ")).findFirst().orElse("");
    }

    @Test
    void twelveMobsRenderWithTheirIdsShadowControllersAndGlowLayer() {
        c.line("/gamemode creative");
        // mob and forces are the two shared controller summaries; rows whose controllers differ
        // spell out their own.
        String mob = "locomotion=idle(loop) action=-", forces = "main=idle(loop) reaction=-";
        // Each row holds the id, the expected shadow radius and the expected playing text;
        // brute_zombie adds a heavy controller to the mob summary.
        String[][] all = {{"xeno_stalker", "0.0", mob}, {"probe_drone", "0.4", "hover=idle(loop) action=-"}, {"skitterling", "0.35", mob},
                {"mutant_zombie", "0.5", mob}, {"brute_zombie", "0.9", mob + " heavy=-"}, {"infected_villager", "0.45", "main=idle(loop)"},
                {"flesh_spider", "0.8", mob}, {"xeno_soldier", "0.5", forces}, {"phase_assassin", "0.45", forces}, {"psion", "0.5", forces},
                {"exo_brute", "1.1", forces}, {"alien_sovereign", "1.6", forces}};
        class_1297[] e = new class_1297[12];
        // (i - 6) * 2 spaces the twelve mobs two blocks apart on x, from -12 for i = 0 to 10 for i
        // = 11, so their frames stay separate.
        for (int i = 0; i < 12; i++) e[i] = summon("xenofall:" + all[i][0] + " " + (i - 6) * 2 + " 64 8");
        c.tick(1);
        for (int i = 0; i < 12; i++) {
            String n = all[i][0], f = frame(e[i]);
            assertTrue(f.contains(": model xenofall:" + n + ", texture xenofall:textures/entity/" + n + ".png, animation xenofall:" + n + ", playing " + all[i][2] + ", "), f);
            // The stalker row expects shadow 0.0 because it starts cloaked, as the next test
            // shows.
            assertTrue(f.contains("shadow " + all[i][1] + ",") && f.endsWith("layers [GlowLayer]"), f);
        }
    }

    @Test
    void cloakedStalkerIsFaintTranslucentAndShadowlessUntilHurt() {
        c.line("/gamemode creative");
        class_1309 s = summon("xenofall:xeno_stalker 6 64 0");
        c.tick(1);
        String cloaked = "type entity_translucent, colour 1CFFFFFF, shadow 0.0,";
        assertTrue(frame(s).contains(cloaked), frame(s));
        // A hit must switch the next frame to the cutout type, opaque colour and a 0.5 shadow.
        c.line("attack @" + s.method_5628());
        c.tick(1);
        assertTrue(frame(s).contains("type entity_cutout_no_cull, colour FFFFFFFF, shadow 0.5,"), frame(s));
        // Within 100 more ticks the cloaked look must return.
        c.tick(100);
        assertTrue(frame(s).contains(cloaked), frame(s));
    }

    @Test
    void sovereignHaloShowsOnlyInPhaseTwoAndDeathDoesNotRotate() {
        c.line("/gamemode creative");
        class_1309 b = summon("xenofall:alien_sovereign 6 64 0");
        c.tick(1);
        c.line("attack @" + b.method_5628());
        // Sixty ticks after the hit, the halo and every part under halo/ are still hidden.
        c.tick(60);
        assertTrue(frame(b).contains("hidden [halo, halo/*]"), frame(b));
        // Scaling by 0.4 pushes the sovereign into the state where main plays transform and
        // nothing is hidden.
        b.method_6033(b.method_6063() * 0.4f);
        c.tick(1);
        assertTrue(frame(b).contains("main=transform reaction=-") && frame(b).contains("hidden [],"), frame(b));
        c.line("/kill " + b.method_5628());
        c.tick(5);
        // After /kill and five ticks the death clip holds its last frame and the death rotation
        // stays 0.0.
        assertTrue(frame(b).contains("main=death(hold) reaction=-, type entity_cutout_no_cull, colour FFFFFFFF, death rotation 0.0,"), frame(b));
    }

    @Test
    void implantShowsOnMarkedIllagersAndMarksClearOnDisconnect() {
        c.line("/place structure minecraft:pillager_outpost 24 64 8");
        class_1309 p = summon("minecraft:pillager 20 64 8"), v = summon("minecraft:vindicator 18 64 4"), free = summon("minecraft:evoker -5 64 0");
        c.tick(1);
        // The pillager and vindicator next to the outpost must draw the implant, with a light
        // value of F000 and then two hex digits, the first from A to F; the evoker at -5 64 0 gets
        // the layer but no item.
        for (class_1309 m : List.of(p, v))
            assertTrue(frame(m).matches(".*: shadow 0.5, features \\[CollaboratorLayer], item xenofall:collaborator_implant light F000[A-F][0-9A-F]"), frame(m));
        assertTrue(frame(free).endsWith("features [CollaboratorLayer]"), frame(free));
        c.line("disconnect");
        // disconnect must clear the static mark, yet the frame after one more tick must still draw
        // the implant.
        assertFalse(CollaboratorLayer.marked(p.method_5628()));
        c.tick(1);
        assertTrue(frame(p).contains("item xenofall:collaborator_implant"), frame(p));
    }

    @Test
    void droneScanEmitsOnlyNearTheCameraAndNotOnMinimal() {
        // The setting changes on each pass and is set back to field_18197 in finally, even when an
        // assertion fails.
        class_7172<class_4066> setting = class_310.method_1551().field_1690.method_42475();
        try {
            class_1308 e = (class_1308) summon("xenofall:probe_drone 4 66 0");
            c.line("attack @" + e.method_5628());
            int[] seen = new int[3];
            for (int i = 0; i < 3; i++) {
                // Pass 0 uses field_18199; passes 1 and 2 use field_18197. Pass 1 also moves the
                // drone 45 blocks out on z, so only pass 2 may emit.
                setting.setValue(i == 0 ? class_4066.field_18199 : class_4066.field_18197);
                e.method_5977(i == 1);
                e.method_5814(4, 66, i == 1 ? 45 : 0);
                c.tick(1);
                int before = c.client.emitted;
                // Pass 2 counts over 40 ticks instead of 10, which leaves the scan time to emit at
                // least once.
                c.tick(i == 2 ? 40 : 10);
                seen[i] = c.client.emitted - before;
            }
            assertTrue(seen[0] == 0 && seen[1] == 0 && seen[2] > 0, seen[0] + " " + seen[1] + " " + seen[2]);
        } finally {
            setting.setValue(class_4066.field_18197);
        }
    }
}
