/*
 * Exercises the four Xeno Forces mob types, plus a skitterling ally, against the console's player
 * p. summon takes the number after the first '#' on the first output line. until polls a condition
 * before each tick and fails once the tick budget runs out. The tests read counters the mobs
 * expose, along with their current action name. They check health against damage figures derived
 * from base values and multipliers.
 */
package com.leo.xenofall.forces;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.entity.SkitterlingEntity;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** The Xeno Forces mobs, driven by their own goals and brains as the console ticks them. */
class ForcesTest {
    final Console c = new Console();
    final class_3222 p = c.player;

    @SuppressWarnings("unchecked")
    <T extends class_1297> T summon(String id, double x, double y, double z) {
        String s = c.line("/summon " + id + " " + x + " " + y + " " + z).get(0);
        // indexOf finds the first '#', so the id must run from just after it to the end of that
        // line.
        return (T) c.entity(Integer.parseInt(s.substring(s.indexOf('#') + 1)));
    }

    void until(BooleanSupplier done, int max) {
        // If the condition is already true, no tick runs; otherwise at most max ticks pass before
        // "timed out".
        for (int i = 0; !done.getAsBoolean(); i++, c.tick(1)) assertTrue(i < max, "timed out");
    }

    @Test
    void aliensAreAlliesOfEachOtherButNotOfThePlayer() {
        XenoSoldierEntity s = summon("xenofall:xeno_soldier", 5, 64, 0);
        class_1297 k = summon("xenofall:skitterling", 6, 64, 0);
        // Alliance is checked in both directions with the player, and across two alien kinds.
        assertFalse(s.method_5722(p));
        assertFalse(p.method_5722(s));
        assertTrue(s.method_5722(summon("xenofall:psion", 7, 64, 0)));
        assertTrue(k.method_5722(s));
    }

    @Test
    void soldierAimsThenFiresItsBurst() {
        XenoSoldierEntity s = summon("xenofall:xeno_soldier", 10, 64, 0);
        // After aiming starts, 19 ticks pass without a shot, and the next 12 bring the three-beam
        // burst.
        until(() -> s.action().equals("aim"), 100);
        c.tick(19);
        assertEquals(0, s.shotsFired);
        c.tick(12);
        assertEquals(3, s.shotsFired);
        assertEquals(10, p.method_6032(), 1e-3); // 5 a beam; the middle one lands in the hurt cooldown
    }

    @Test
    void soldierStrikesUpCloseThenBacksOff() {
        XenoSoldierEntity s = summon("xenofall:xeno_soldier", 2, 64, 0);
        // The strike takes the player from 20 to 15.
        until(() -> s.action().equals("attack"), 60);
        assertEquals(15, p.method_6032(), 1e-3);
        c.tick(3);
        assertTrue(p.method_23317() < -2 && s.method_23317() > 2.5); // knocked back 0.9, backed off
    }

    @Test
    void soldierAlsoShootsMerchants() {
        c.line("/gamemode creative");
        class_1309 v = summon("minecraft:villager", 0, 64, 2);
        XenoSoldierEntity s = summon("xenofall:xeno_soldier", 10, 64, 0);
        // With the player in creative, the soldier must hit the villager within 120 ticks and keep
        // it as its target.
        until(() -> v.method_6032() < 20, 120);
        assertSame(v, s.method_5968());
    }

    @Test
    void assassinHitsBlinksAwayUnseenThenBackstabsFromBehind() {
        PhaseAssassinEntity a = summon("xenofall:phase_assassin", 0, 64, 10); // the player looks its way
        until(() -> p.method_6032() < 20, 100);
        // The opening hit costs 7; afterwards the assassin has the field_5905 effect and is more
        // than 5 blocks off.
        assertEquals(13, p.method_6032(), 1e-3);
        assertTrue(a.method_6059(class_1294.field_5905) && a.method_5739(p) > 5);
        float before = 0;
        for (int i = 0; a.backstabs == 0; i++, c.tick(1)) {
            assertTrue(i < 100);
            // before holds health from just ahead of the tick the backstab lands on, so the
            // difference is that hit alone: 7 × 1.75 = 12.25.
            before = p.method_6032();
        }
        assertEquals(1, a.blinks);
        assertEquals(7 * 1.75, before - p.method_6032(), 1e-3);
        // The attribute still reads 7, so the 1.75 factor applies to the hit and is not written
        // into the attribute.
        assertEquals(7, a.method_45325(class_5134.field_23721));
    }

    @Test
    void weakenedAssassinsBackstabKeepsItsBaseDamage() {
        PhaseAssassinEntity a = summon("xenofall:phase_assassin", 0, 64, 10);
        a.method_6092(new class_1293(class_1294.field_5911, 600, 0)); // as a stun weapon's hit gives
        until(() -> a.backstabs > 0, 200);
        // The base value must still be 7 after a backstab made under that effect.
        assertEquals(7, a.method_5996(class_5134.field_23721).method_6201());
    }

    @Test
    void psionFloatsDownBlastsLiftsAndSummons() {
        PsionEntity s = summon("xenofall:psion", 9, 70, 0);
        c.tick(10);
        // Summoned at y 70, it is still above 69 after 10 ticks.
        assertTrue(s.method_23318() > 69);
        until(() -> s.blasts > 0, 80);
        // The blast costs 4 health and leaves two effects on the player.
        assertEquals(16, p.method_6032(), 1e-3);
        assertTrue(p.method_6059(class_1294.field_5916) && p.method_6059(class_1294.field_5909));
        until(() -> s.lifts > 0, 120);
        assertTrue(p.method_6059(class_1294.field_5902));
        until(() -> s.summons > 0, 80);
        // The summon adds exactly two skitterlings within 5 blocks of the psion, both targeting
        // the player, and the psion stays at 40.
        List<SkitterlingEntity> k = c.world.method_18467(SkitterlingEntity.class, s.method_5829().method_1014(5));
        assertEquals(2, k.size());
        assertSame(p, k.get(0).method_5968());
        assertEquals(40, s.method_6032());
    }

    @Test
    void psionShieldsAlliesAndSummonsNoMoreNearFourThralls() {
        PsionEntity s = summon("xenofall:psion", 9, 64, 0);
        class_1308 k = null;
        // k keeps the last of the four skitterlings for the effect check.
        for (int i = 0; i < 4; i++) (k = summon("xenofall:skitterling", 11, 64, i)).method_5977(true);
        until(() -> s.shields > 0, 120);
        assertTrue(k.method_6059(class_1294.field_5907) && k.method_6059(class_1294.field_5912));
        assertFalse(p.method_6059(class_1294.field_5907));
        // With four skitterlings nearby, 120 more ticks bring no summon.
        c.tick(120);
        assertEquals(0, s.summons);
    }

    /**
     * The brute at z 3 is the one hit from behind, and the one at -3 is hit from the front.
     */
    ExoBruteEntity brute(double z) {
        ExoBruteEntity b = summon("xenofall:exo_brute", 0, 64, z); // faces +z
        b.method_5977(true);
        b.method_5980(p);
        return b;
    }

    @Test
    void bruteTakesMoreFromBehindAndSlamsAfterThreeHits() {
        ExoBruteEntity back = brute(3), front = brute(-3);
        c.tick(40);
        c.line("attack @" + front.method_5628());
        c.line("attack @" + back.method_5628());
        assertEquals(149, front.method_6032(), 1e-3);
        // A front hit costs 1 (150 to 149) and a rear hit 1.5 (to 148.5).
        assertEquals(148.5, back.method_6032(), 1e-3);
        for (int i = 0; i < 2; i++) {
            // Two more rear hits, 11 ticks apart, make three. Sixteen ticks later the slam is
            // under way but has not landed.
            c.tick(11);
            c.line("attack @" + back.method_5628());
        }
        c.tick(16);
        assertEquals("slam", back.action());
        assertEquals(20, p.method_6032());
        c.tick(1);
        // 11 × (1 - 0.5 × 3 / 5.5) ≈ 8.0, leaving about 12.0.
        assertEquals(20 - 11 * (1 - 0.5 * 3 / 5.5), p.method_6032(), 0.05);
    }

    @Test
    void bruteChargesAKitingTarget() {
        ExoBruteEntity b = summon("xenofall:exo_brute", 14, 64, 0);
        until(() -> {
            // Every 10 world ticks the player is moved 13 blocks below the brute on x, keeping it
            // at range until it charges.
            if (c.world.method_75260() % 10 == 0) p.method_5859(b.method_23317() - 13, 64, 0);
            return b.heavyBrain.charges > 0;
        }, 150);
        assertEquals("charge", b.action());
        until(() -> p.method_6032() < 20, 28);
        // The charge lands within 28 ticks for 11 × 0.85 = 9.35, leaving 10.65.
        assertEquals(20 - 11 * 0.85, p.method_6032(), 1e-3);
    }

    int stuckBehindDirt(boolean griefing) {
        // The rule is set per call, so each test chooses whether the brute may break blocks.
        c.world.method_64395().values.put(class_1928.field_19388, griefing);
        // A seven-wide wall at x 5 of dirt at y 64 and 65 with stone at 66 stands in the brute's
        // way from x 12.
        for (int z = -3; z <= 3; z++) for (int y = 64; y <= 66; y++) c.line("/setblock 5 " + y + " " + z + (y < 66 ? " minecraft:dirt" : " minecraft:stone"));
        ExoBruteEntity b = summon("xenofall:exo_brute", 12, 64, 0);
        c.tick(1);
        c.line("attack @" + b.method_5628());
        // Waits for the first unstuck attempt, then reports how many blocks that broke.
        until(() -> b.heavyBrain.unstucks > 0, 200);
        return b.heavyBrain.blocksBroken;
    }

    @Test
    void bruteBreaksDirtWhenStuckWithMobGriefing() {
        assertTrue(stuckBehindDirt(true) > 0);
        assertFalse(c.world.method_8320(new class_2338(5, 66, 0)).method_26215()); // stone stays
    }

    @Test
    void bruteLeavesBlocksWithoutMobGriefing() {
        assertEquals(0, stuckBehindDirt(false));
    }

    @Test
    void spawnEggsPlaceTheirMob() {
        for (var t : List.of(AlienForces.XENO_SOLDIER, AlienForces.PHASE_ASSASSIN, AlienForces.PSION, AlienForces.EXO_BRUTE)) {
            c.line("/give " + t.getId() + "_spawn_egg");
            c.line("use 3 63 3");
            // The newest entity must be of the type whose egg was just used.
            assertSame(t.get(), c.world.entities.get(c.world.entities.size() - 1).method_5864());
        }
    }

    @Test
    void actionAndHurtAnimationsReachTheClientAndSoundsFallBack() {
        c.line("/gamemode creative");
        XenoSoldierEntity s = summon("xenofall:xeno_soldier", 3, 64, 0);
        c.tick(1);
        assertTrue(c.line("attack @" + s.method_5628()).get(0).startsWith("sound xenofall:xeno_soldier_hurt"));
        // One tick after act("shoot", 2), shoot and the hurt reaction render together; one more
        // tick and the action is empty.
        s.act("shoot", 2);
        c.tick(1);
        assertTrue(c.line("render").get(0).contains("main=shoot reaction=hurt"), c.out.toString());
        c.tick(1);
        assertEquals("", s.action());
        // A key with no sound of its own returns the fallback given; shoot resolves to the
        // registered sound even with a null fallback.
        assertSame(class_3417.field_14696, s.snd("blink", class_3417.field_14696));
        assertSame(XenoSounds.get("xeno_soldier_shoot"), s.snd("shoot", null));
    }

    @Test
    void bruteExhaustPuffsEveryFourTicksOnTheClient() {
        c.line("/gamemode creative");
        summon("xenofall:exo_brute", 0, 64, 5);
        c.tick(1);
        int before = c.client.emitted;
        c.tick(8);
        // Eight ticks at one puff per four ticks gives 2.
        assertEquals(2, c.client.emitted - before);
    }
}
