/*
 * Drives the sovereign boss through a console world. add summons an entity and returns the newest
 * one, awake loads a summoned sovereign from a tag with the given Phase and Sleeping set to false,
 * stone sets a stone block and tank gives the player 1000 health. The tests cover waking on sight
 * or on a hit, the phase-2 transformation and its blast, her attack ladder that spares allies,
 * blinking when out of sight, the 40-damage cap per hit, returning home and resetting, death
 * timing, save and load, and the scepter and core items.
 */
package com.leo.xenofall.boss;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SovereignTest {
    final Console c = new Console();

    @SuppressWarnings("unchecked")
    <T> T add(String summon) {
        c.line("/summon " + summon);
        // Relies on each summon being appended to the end of c.world.entities.
        return (T) c.world.entities.get(c.world.entities.size() - 1);
    }

    String run(String... lines) {
        StringBuilder b = new StringBuilder();
        for (String l : lines) c.line(l).forEach(s -> b.append(s).append('\n'));
        return b.toString();
    }

    // A saved fight: she loads awake in the given phase.
    SovereignEntity awake(double x, int phase) {
        SovereignEntity b = add("xenofall:alien_sovereign " + x + " 64 0.5");
        class_2487 t = new class_2487();
        // Two writers over the same tag t, so both keys are in t when method_5749 reads it.
        new class_11372(t).method_71465("Phase", phase);
        new class_11372(t).method_71472("Sleeping", false);
        b.method_5749(new class_11368(t));
        return b;
    }

    void stone(int x, int y, int z) { c.world.method_8652(new class_2338(x, y, z), class_2246.field_10340.method_9564(), 3); }

    void tank() {
        // With 1000 health the player survives the 300-tick fight, so the test can count her
        // attacks.
        c.player.method_5996(class_5134.field_23716).method_6192(1000);
        c.player.method_6033(1000);
    }

    @Test
    void sleepsUntilAPlayerIsInSightWithin18() {
        // At x 6 the player is 18.5 blocks from her at 24.5, just outside 18, so she keeps
        // sleeping.
        run("/give xenofall:alien_sovereign_spawn_egg", "use 24 63 0", "/tp 6 64 0", "/tick 40");
        SovereignEntity b = (SovereignEntity) c.world.entities.get(1);
        assertTrue(b.sleeping());
        stone(12, 65, 0);
        stone(12, 66, 0);
        // At x 10 she is 14.5 blocks away, but the two stones at x 12 block the line of sight.
        run("/tp 10 64 0", "/tick 40");
        assertTrue(b.sleeping());
        // At z 6 the line of sight is clear, and 61 ticks cover her waking roar.
        String s = run("/tp 10 64 6", "/tick 61");
        assertFalse(b.sleeping());
        assertTrue(s.contains("roar @ 24.5 64.0 0.5\n[actionbar] The Sovereign awakens!")
            && s.contains("Alien Sovereign 100% purple notched_10 players=1")
            && s.contains("sound xenofall:alien_sovereign_music @ 10.0 64.0 6.0"), s);
    }

    @Test
    void aPlayersHitWakesHerAndWhileSheRoarsNothingHurts() {
        SovereignEntity b = add("xenofall:alien_sovereign 30 64 0");
        // The first hit wakes her and takes 700 down to 699; the second lands during the roar and
        // is refused.
        String s = run("/tick 1", "attack @" + b.method_5628(), "attack @" + b.method_5628());
        assertFalse(b.sleeping());
        assertSame(c.player, b.method_5968());
        assertEquals(699, b.method_6032());
        assertTrue(s.contains("awakens!") && s.contains("The Sovereign is immune to that."), s);
    }

    @Test
    void belowHalfHealthSheTransformsAndBlastsThoseClose() {
        SovereignEntity b = add("xenofall:alien_sovereign 6 64 0");
        // 340 is below half of 700 (350), so within 61 ticks she moves to phase 2.
        b.method_6033(340);
        String s = run("/tick 61");
        assertEquals(2, b.phase());
        assertTrue(s.contains("The Sovereign transforms!"), s);
        assertTrue(run("attack @" + b.method_5628(), "/tick 39").contains("immune"));
        // Her health is still 340, so the hit during the transformation was refused.
        assertEquals(340, b.method_6032());
        // The blast leaves the player at 14 of 20 and throws him faster than 1 block per tick
        // along -x.
        assertEquals(14, c.player.method_6032());
        assertTrue(c.player.method_18798().field_1352 < -1);
    }

    @Test
    void herLadderRunsHerAttacksOnPlayersNotAllies() {
        tank();
        SovereignEntity b = awake(6, 2);
        class_1308 ally = add("xenofall:xeno_soldier 1 64 2");
        // The soldier gets method_5977(true) before the fight.
        ally.method_5977(true);
        c.tick(300);
        assertTrue(b.beams > 0 && b.slams > 0 && b.summonCount > 0 && b.strikeCount > 0 && b.pulses > 0,
            b.beams + " " + b.slams + " " + b.summonCount + " " + b.strikeCount + " " + b.pulses);
        assertTrue(c.player.method_6032() < 980);
        // The ally keeps all 34 health after 300 ticks, and at least three mobs, counting those
        // she summoned, target the player.
        assertEquals(34, ally.method_6032());
        assertTrue(c.world.entities.stream().filter(e -> e instanceof class_1308 m && m.method_5968() == c.player).count() >= 3);
    }

    @Test
    void outOfSightSheBlinksBehindHerTarget() {
        // A stone wall at x 5, z -3 to 3, three blocks high, stands between her at x 10 and the
        // player.
        for (int z = -3; z <= 3; z++) for (int y = 64; y < 67; y++) stone(5, y, z);
        SovereignEntity b = awake(10, 1);
        for (int i = 0; i < 400 && b.teleports == 0; i++) c.tick(1);
        assertEquals(-3.5, b.method_23321());
        assertEquals(0.5, b.method_23317());
    }

    @Test
    void beamStrikesAndPulseReachThePlayerPastHerAlly() {
        // Stones where x is 10 or 14 or z is -2 or 2 form a square ring around her at 12.5, and
        // three stones at x -1 stand behind the player.
        for (int x = 10; x <= 14; x++) for (int z = -2; z <= 2; z++) if (x % 4 == 2 || z * z == 4) stone(x, 64, z);
        for (int z = -1; z <= 1; z++) stone(-1, 65, z);
        SovereignEntity b = awake(12.5, 2);
        class_1308 ally = add("xenofall:xeno_soldier 6 64 0.5");
        ally.method_5977(true);
        c.player.method_5808(0.5, 64, 0.5, 0, 0);
        // The loop stops at her first pulse, by which point exactly one beam and one strike must
        // have fired.
        for (int i = 0; i < 200 && b.pulses == 0; i++) c.tick(1);
        assertTrue(b.beams == 1 && b.strikeCount == 1 && c.player.method_6032() <= 15);
        assertEquals(1, c.player.method_6112(class_1294.field_5909).method_5578());
        // The hits push the player along +x faster than 1 block per tick.
        assertTrue(c.player.method_18798().field_1352 > 1);
        assertEquals(34, ally.method_6032());
        // The ally has none of the field_5909 effect the player got.
        assertNull(ally.method_6112(class_1294.field_5909));
    }

    @Test
    void noHitTakesMoreThan40AndSuffocationCannotHurtHer() {
        c.line("/gamemode creative");
        SovereignEntity b = awake(5.5, 1);
        // Raised to 100, far above the 40 cap.
        c.player.method_5996(class_5134.field_23721).method_6192(100);
        String s = run("/tick 20", "attack @" + b.method_5628(), "/setblock 5 67 0 minecraft:stone", "/tick 20");
        // 700 - 40 = 660, and 660/700 is about 94.3%, shown as 94%; the stone placed over her
        // leaves her health unchanged.
        assertEquals(660, b.method_6032());
        assertTrue(s.contains("Alien Sovereign 94% purple notched_10 players=1"), s);
    }

    @Test
    void strayingSendsHerHomeAndAfter30sWithNoPlayerNearSheResets() {
        c.line("/tp 100 64 0");
        SovereignEntity b = awake(5.5, 2);
        // She is at 300 health and is then moved 34.5 blocks from home at 5.5, while the player
        // stays at x 100.
        b.method_6033(300);
        c.tick(1);
        b.method_5808(40, 64, 0, 0, 0);
        c.tick(599);
        // After 600 ticks in all she is back home through one teleport and still awake.
        assertEquals(5.5, b.method_23317());
        assertEquals(1, b.teleports);
        assertFalse(b.sleeping());
        c.tick(1);
        // One more tick resets her: asleep, phase 1 and full 700.
        assertTrue(b.sleeping() && b.phase() == 1 && b.method_6032() == 700);
    }

    @Test
    void herDeathEndsAfter60TicksWithTheDefeatAndNoBar() {
        c.line("/gamemode creative");
        SovereignEntity b = awake(5.5, 1);
        c.tick(20);
        // For 59 ticks after the kill the bar shows 0% and no defeat message appears, and on tick
        // 60 she is removed.
        String s = run("/kill " + b.method_5628(), "/tick 59");
        assertTrue(s.contains("0% purple notched_10 players=1") && !s.contains("defeated"), s);
        s = run("/tick 1");
        assertTrue(s.contains("The Sovereign is defeated.") && s.contains("players=0") && b.method_31481(), s);
    }

    @Test
    void saveAndLoadKeepPhaseSleepBruteAndHome() {
        SovereignEntity a = awake(5, 2);
        // summonedBrute and home are set directly to check that they are saved.
        a.summonedBrute = true;
        a.home = new class_2338(9, 64, -9);
        c.line("reload");
        SovereignEntity b = (SovereignEntity) c.entity(a.method_5628());
        assertTrue(b != a && b.phase() == 2 && !b.sleeping() && b.summonedBrute && a.home.equals(b.home));
        // The loaded copy's field_23719 attribute must read 0.32.
        assertEquals(0.32, b.method_45325(class_5134.field_23719));
    }

    @Test
    void theScepterBurnsAllAlongItsBeamUpToTheFirstBlock() {
        // Villagers at x 4, 9 and 14 stand in a line, and the stone at 11 65 0 lies between the
        // far one and the walled one.
        class_1309 near = add("minecraft:villager 4 64 0.5"), far = add("minecraft:villager 9 64 0.5"), walled = add("minecraft:villager 14 64 0.5");
        stone(11, 65, 0);
        // Yaw -90 faces +x; the second use at tick 29 still passes.
        String s = run("/tp 0.5 64 0.5", "/give xenofall:sovereign_scepter", "look -90 0", "use", "/tick 29", "use");
        // Near and far both drop from 20 to 10, while the walled villager and the player are
        // untouched.
        assertTrue(near.method_6032() == 10 && far.method_6032() == 10 && walled.method_6032() == 20 && c.player.method_6032() == 20);
        assertTrue(s.endsWith("-> PASS\n"), s);
        s = run("/tick 1", "use", "inventory");
        // 30 ticks after the first use the scepter works again, and the second burn kills the near
        // villager.
        assertTrue(s.contains("-> SUCCESS") && s.contains("sovereign_scepter damage 4") && near.method_29504(), s);
    }

    @Test
    void theCoreGrantsAMinuteOfPowerThenCoolsDownTwoMinutes() {
        c.line("/give xenofall:sovereign_core");
        c.line("use");
        // 1200 ticks is one minute of each of the three effects.
        for (class_6880<class_1291> e : java.util.List.of(class_1294.field_5924, class_1294.field_5907, class_1294.field_5910))
            assertEquals(1200, c.player.method_6112(e).method_5584());
        assertEquals(1, c.player.method_6112(class_1294.field_5924).method_5578());
        // 2399 ticks after the use the core still passes and is not consumed; at 2400 ticks, two
        // minutes, the next use succeeds.
        String s = run("/tick 2399", "use", "inventory");
        assertTrue(s.contains("-> PASS") && s.contains("1 xenofall:sovereign_core"), s);
        assertTrue(run("/tick 1", "use").contains("-> SUCCESS"));
    }
}
