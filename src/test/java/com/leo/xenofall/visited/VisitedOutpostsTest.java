/*
 * Checks that illagers in visited pillager outposts turn collaborator, that killed collaborators
 * burst into xeno mobs, and that visited sites, alien sites and the /xenofall visited commands
 * behave. Each test uses a fresh Console, places outposts by command, and reads results through
 * VisitedOutposts, CollaboratorLayer.marked, entity tags and command output. all and bursts see
 * only entities whose method_31481 is false.
 */
package com.leo.xenofall.visited;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.client.CollaboratorLayer;
import com.leo.xenofall.entity.ProbeDroneEntity;
import com.leo.xenofall.entity.XenoStalkerEntity;
import com.leo.xenofall.mutant.FleshSpiderEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class VisitedOutpostsTest {
    // Start chunks (1,0), (6,0) and (28,0) are visited, (-3,0) is not.
    static final String PLACE = "/place structure minecraft:pillager_outpost ";

    static class_1308 summon(Console c, String what) {
        List<String> out = c.line("/summon minecraft:" + what);
        return (class_1308) c.entity(Integer.parseInt(out.get(out.size() - 1).replaceAll(".*#", "")));
    }

    /**
     * Returns a snapshot list, so entities spawned or removed afterwards leave it unchanged.
     */
    static <T> List<T> all(Console c, Class<T> type) {
        return c.world.entities.stream().filter(e -> type.isInstance(e) && !e.method_31481()).map(type::cast).toList();
    }

    /**
     * Burst mobs are XenoStalkerEntity and FleshSpiderEntity in world list order, which the get(0)
     * and get(1) calls below rely on.
     */
    static List<class_1308> bursts(Console c) {
        return all(c, class_1308.class).stream().filter(m -> m instanceof XenoStalkerEntity || m instanceof FleshSpiderEntity).toList();
    }

    static boolean marked(class_1297 e) { return CollaboratorLayer.marked(e.method_5628()); }

    @Test
    void illagersInVisitedOutpostsTurnCollaboratorNextTickSixtyFourATickAndReachTrackingPlayers() {
        Console c = new Console();
        // Outposts at x 24, -40 and 104 start in chunks 1, -3 and 6 (x >> 4), matching the list
        // above.
        c.line(PLACE + "24 64 8");
        c.line(PLACE + "-40 64 8");
        c.line(PLACE + "104 64 8");
        List<class_1308> crowd = new ArrayList<>();
        for (int i = 0; i < 65; i++) crowd.add(summon(c, "pillager 20 64 8"));
        class_1308 last = crowd.get(64), other = summon(c, "vindicator -40 64 8"), out = summon(c, "evoker 20 64 60"), far = summon(c, "pillager 100 64 8");
        assertTrue(last.method_5752().isEmpty());
        // Only the first 64 pillagers summoned are classified and marked on the first tick; the
        // 65th waits for the second tick.
        c.tick(1);
        assertTrue(crowd.subList(0, 64).stream().allMatch(m -> VisitedOutposts.isCollaborator(m) && marked(m)));
        assertTrue(last.method_5752().isEmpty() && !marked(last));
        c.tick(1);
        assertTrue(VisitedOutposts.isCollaborator(last) && marked(last));
        // Mobs in the unvisited outpost, or outside any outpost, receive only the checked tag.
        assertEquals(Set.of("xenofall_collab_checked"), Set.copyOf(other.method_5752()));
        assertEquals(Set.of("xenofall_collab_checked"), Set.copyOf(out.method_5752()));
        // far, at x 100, is a collaborator but stays unmarked until the player moves to x 60, 40
        // blocks away.
        assertTrue(VisitedOutposts.isCollaborator(far) && !marked(far));
        c.line("/tp 60 64 8");
        c.tick(1);
        assertTrue(marked(far));
    }

    @Test
    void illagerJoiningTheOverworldIsClassifiedEvenWhenAnotherDimensionTicksFirst() {
        Console c = new Console();
        c.line(PLACE + "24 64 8");
        class_1308 m = summon(c, "pillager 20 64 8");
        // A separately created nether class_3218 ticks first, and the pending pillager must still
        // be classified on the next Console tick.
        new class_3218(class_5321.method_29179(class_5321.method_29180(class_2960.method_60654("dimension")), class_2960.method_60654("the_nether"))).tick();
        c.tick(1);
        assertTrue(VisitedOutposts.isCollaborator(m));
    }

    @Test
    void killedCollaboratorBurstsIntoAXenoThatKeepsItsFacingAndPersistenceAndHuntsASurvivalKiller() {
        Console c = new Console();
        c.line(PLACE + "24 64 8");
        class_1308 a = summon(c, "pillager 20 64 8"), b = summon(c, "pillager 30 64 8");
        c.tick(1);
        // Only a gets yaw 90, body yaw 90 and method_5971. Both a and b get method_6033(1) before
        // they are attacked.
        a.method_36456(90);
        a.field_6283 = 90;
        a.method_5971();
        a.method_6033(1);
        b.method_6033(1);
        int particles = c.world.particles;
        assertTrue(c.line("attack @" + a.method_5628()).toString().contains("collaborator_transform"));
        // The attack must add exactly 82 particles. The burst keeps a's facing, has method_5947
        // set, and stands within 1 block of x 20.
        assertEquals(82, c.world.particles - particles);
        class_1308 x = bursts(c).get(0);
        assertTrue(x.method_36454() == 90 && x.field_6283 == 90 && x.method_5947() && Math.abs(x.method_23317() - 20) < 1);
        // Only the survival attacker becomes the burst's target. After the creative attack on b,
        // the burst has no target and no method_5947.
        assertSame(c.player, x.method_5968());
        c.line("/gamemode creative");
        c.line("attack @" + b.method_5628());
        class_1308 y = bursts(c).get(1);
        assertTrue(y.method_5968() == null && !y.method_5947());
        assertFalse(a.method_31481());
        c.tick(1);
        assertTrue(a.method_31481() && b.method_31481());
    }

    @Test
    void burstsAreMostlyFleshSpidersAndSomeDropAnImplant() {
        Console c = new Console();
        c.line(PLACE + "24 64 8");
        for (int i = 0; i < 60; i++) summon(c, "vindicator 20 64 8");
        c.tick(1);
        // Every mob is killed from a snapshot taken before the loop, so the bursts spawned by
        // these kills are not killed too.
        for (class_1308 m : all(c, class_1308.class)) c.line("/kill " + m.method_5628());
        int stalkers = all(c, XenoStalkerEntity.class).size();
        long implants = all(c, class_1542.class).stream().filter(i -> i.getStack().getItem() == VisitedContent.IMPLANT.get()).count();
        assertEquals(60, bursts(c).size());
        // Each vindicator gives exactly one burst. The stalker and implant counts are checked only
        // against ranges: 1 to 20 stalkers and 3 to 30 implants.
        assertTrue(stalkers >= 1 && stalkers <= 20 && implants >= 3 && implants <= 30, stalkers + " " + implants);
    }

    /**
     * Places an outpost at x 456, in start chunk 28. Drones appear only on the 20th tick after the
     * player teleports there, and each drone is returned as x, y, z and method_36454 text.
     */
    static List<String> decorateFar(Console c) {
        c.line(PLACE + "456 64 8");
        c.tick(40);
        assertTrue(all(c, ProbeDroneEntity.class).isEmpty());
        c.line("/tp 456 64 8");
        c.tick(19);
        assertTrue(all(c, ProbeDroneEntity.class).isEmpty());
        c.tick(1);
        return all(c, ProbeDroneEntity.class).stream().map(d -> d.method_23317() + " " + d.method_23318() + " " + d.method_23321() + " " + d.method_36454()).toList();
    }

    @Test
    void visitedSiteIsDecoratedOnceItsAreaLoadsTheSameWayEachTimeAndNotAgainAfterSaveAndLoad() {
        Console c = new Console();
        // There must be 2 or 3 drones, and the first carries method_5947 and TAG_DRONE.
        List<String> drones = decorateFar(c);
        assertTrue(drones.size() >= 2 && drones.size() <= 3, "" + drones);
        ProbeDroneEntity d = all(c, ProbeDroneEntity.class).get(0);
        assertTrue(d.method_5947() && d.method_5752().contains(VisitedOutposts.TAG_DRONE));
        class_2487 nbt = new class_2487();
        d.method_5652(new class_11372(nbt));
        // Reads the drone's saved Home value back into a position to find the site's base. The
        // hull plating, antenna and crate are then checked relative to that base.
        class_2338 base = class_2338.method_10092(new class_11368(nbt).method_71440("Home").orElseThrow()).method_10087(3);
        assertSame(AlienContent.HULL_PLATING.get(), c.world.method_8320(base).getBlock());
        assertSame(VisitedContent.ANTENNA.get(), c.world.method_8320(base.method_10086(6)).getBlock());
        assertTrue(c.world.method_8321(base.method_10069(2, 1, 0)) instanceof AlienCrateBlockEntity);
        // A fresh world must give the same drone positions and yaws, so the decoration is
        // deterministic for the site.
        assertEquals(drones, decorateFar(new Console()));
        assertTrue(c.line("/xenofall visited").get(0).contains("visited true, decorated true"));
        c.line("reload");
        c.tick(40);
        // After reload and 40 more ticks, the drone count is unchanged, so the site is not
        // decorated a second time.
        assertEquals(drones.size(), all(c, ProbeDroneEntity.class).size());
        assertTrue(c.line("/xenofall visited").get(0).contains("decorated true"));
    }

    @Test
    void alienSiteBuildsAtThePlayerAndItsCrateFillsOnceFromItsLootTableAndKeepsItsItems() {
        Console c = new Console();
        assertEquals(List.of("Alien site built at 0, 63, 0"), c.line("/xenofall alien_site"));
        String blocks = "";
        // Each probe's output list is appended as its toString, giving one bracketed entry per
        // position in the order probed.
        for (String p : List.of("0 63 0", "1 63 1", "0 62 0", "1 64 1", "0 68 0", "1 67 0", "0 67 -1", "-1 67 0", "0 67 1", "2 67 0", "0 69 0", "0 70 0"))
            blocks += c.line("block " + p);
        assertEquals("[xenofall:alien_hull_plating][xenofall:alien_hull_trim][xenofall:alien_hull][xenofall:alien_hull_ribbed][xenofall:alien_conduit]"
                + "[minecraft:iron_bars[north=false,east=false,south=false,west=true]][minecraft:iron_bars[north=false,east=false,south=true,west=false]]"
                + "[minecraft:iron_bars[north=false,east=true,south=false,west=false]][minecraft:iron_bars[north=true,east=false,south=false,west=false]]"
                + "[minecraft:end_rod[facing=east]][xenofall:alien_antenna][minecraft:lightning_rod]", blocks);
        int circle = 0, scorch = 0;
        // Counts two block kinds on layer y 63 with x and z from -32 to 32. Only lower bounds are
        // checked: more than 20 of the first and at least 1 of the second.
        for (int x = -32; x <= 32; x++)
            for (int z = -32; z <= 32; z++) {
                class_2248 b = c.world.method_8320(new class_2338(x, 63, z)).getBlock();
                circle += b == class_2246.field_10194 ? 1 : 0;
                scorch += b == class_2246.field_10253 ? 1 : 0;
            }
        assertTrue(circle > 20 && scorch > 0, circle + " " + scorch);
        c.line("reload");
        String crate = c.line("use 2 64 0").get(1);
        // The crate must list 3 to 6 slot=count entries drawn from five item ids. Getting the same
        // text on reuse and after another reload shows a single fill that keeps its items.
        assertTrue(crate.matches("\\[screen] Alien Crate, 27 slots:( \\d+=\\d+ xenofall:(alien_alloy|energy_cell|space_ration|alien_data_chip|collaborator_implant)){3,6}"), crate);
        assertEquals(crate, c.line("use 2 64 0").get(1));
        c.line("reload");
        assertEquals(crate, c.line("use 2 64 0").get(1));
    }

    @Test
    void visitedCommandsReportTheOutpostAroundThePlayerAndTheShareOfVisitedChunks() throws Exception {
        Console c = new Console();
        assertEquals(List.of("error: Not inside a target structure."), c.line("/xenofall visited"));
        c.line(PLACE + "24 64 8");
        c.line(PLACE + "-40 64 8");
        assertEquals(List.of("Start chunk 1, 0: visited true, decorated false"), c.line("/xenofall visited"));
        // 101 / 289 = 0.3495, printed as 34.9%.
        assertEquals(List.of("101 of 289 start chunks visited (34.9%, PERCENT 30%)"), c.line("/xenofall visited_count 8"));
        c.line("/tp -40 64 8");
        assertEquals(List.of("Start chunk -3, 0: visited false, decorated false"), c.line("/xenofall visited"));
        // Counts 7 and 401 return an error line, while 8 succeeds.
        assertTrue(c.line("/xenofall visited_count 7").get(0).startsWith("error"));
        assertTrue(c.line("/xenofall visited_count 401").get(0).startsWith("error"));
        // At permission level 0, both commands throw CommandSyntaxException from the dispatcher
        // instead of printing an error line.
        assertThrows(CommandSyntaxException.class, () -> c.dispatcher.execute("xenofall visited_count 8", c.source(c.player, 0)));
        assertThrows(CommandSyntaxException.class, () -> c.dispatcher.execute("xenofall alien_site", c.source(c.player, 0)));
    }
}
