/*
 * Places the sovereign lair with the console's /place structure command and inspects what it
 * built. The tests check the piece list and sample blocks of the first shaft, the ground
 * conditions under which placement is refused, that pieces come back after a save and reload as
 * new objects with equal NBT, and the sovereign locator's readout, stored target, cooldown and
 * refusals.
 */
package com.leo.xenofall.boss;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.Nbt;

import java.util.List;
import java.util.Optional;

import net.fabricmc.loader.Console;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SovereignLairTest {
    /**
     * A nether level built directly, handed to the locator to test its dimension check.
     */
    static final class_3218 NETHER = new class_3218(class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60654("dimension")), class_2960.method_60654("the_nether")));

    @Test
    void lairBuildsItsShafts() {
        Console c = new Console();
        c.line("/place structure xenofall:sovereign_lair 100 64 100");
        // The lair structure is fetched from the world's registry to read its structure start from
        // the chunk.
        class_3195 lair = c.world.method_30349().method_30530(class_7924.field_41246).method_63535(Xenofall.id("sovereign_lair"));
        // Block 100 lies in chunk 100>>4 = 6. Each piece is reduced to the first letter of its
        // class name, so five pieces starting with D come before four starting with S.
        assertEquals("DDDDDSSSS", c.world.chunk(6, 6).method_12181(lair).children.stream().map(p -> p.getClass().getSimpleName().substring(0, 1)).reduce("", String::concat));
        // first shaft around 104 104, from 63 down to 21
        for (String[] b : new String[][]{{"104 40 104", "xenofall:alien_conduit"}, {"104 40 102", "minecraft:ladder[facing=north]"},
                {"108 23 104", "minecraft:air"}, {"108 25 104", "xenofall:alien_hull"}, {"104 20 104", "xenofall:alien_light"},
                {"125 0 125", "xenofall:alien_conduit"}})
            assertEquals(List.of(b[1]), c.line("block " + b[0]), b[0]);
    }

    @Test
    void groundTest() {
        Console c = new Console();
        // The column at 111,111 and the one at 175,175 below both stand 11 blocks from their
        // origin, so the two placements probe the same spot of the lair.
        for (int y = 64; y < 70; y++) c.world.method_8652(new class_2338(111, y, 111), class_2246.field_10340.method_9564(), 2);
        assertTrue(c.line("/place structure xenofall:sovereign_lair 100 64 100").get(0).startsWith("Placed")); // corner 6 above
        for (int y = 64; y < 71; y++) c.world.method_8652(new class_2338(175, y, 175), class_2246.field_10340.method_9564(), 2);
        assertTrue(c.line("/place structure xenofall:sovereign_lair 164 64 164").get(0).startsWith("error")); // 7 above
        // After the sea level is raised to 64, placing at y 64 is refused.
        c.world.method_14178().method_12129().seaLevel = 64;
        assertTrue(c.line("/place structure xenofall:sovereign_lair 0 64 0").get(0).startsWith("error"));
    }

    @Test
    void piecesSurviveSaveAndLoad() {
        Console c = new Console();
        c.line("/place structure xenofall:sovereign_lair 100 64 260");
        class_3195 lair = c.world.method_30349().method_30530(class_7924.field_41246).method_63535(Xenofall.id("sovereign_lair"));
        List<class_3443> before = c.world.chunk(6, 16).method_12181(lair).children;
        // reload rebuilds the world from saved data, so after holds freshly loaded pieces.
        c.line("reload");
        List<class_3443> after = c.world.chunk(6, 16).method_12181(lair).children;
        class_6625 ctx = new class_6625(c.world.method_14183());
        assertTrue(before.stream().anyMatch(p -> p instanceof ShaftPiece) && before.size() == after.size());
        for (int i = 0; i < before.size(); i++)
            assertTrue(before.get(i) != after.get(i) && before.get(i).toNbt(ctx).equals(after.get(i).toNbt(ctx)), "" + i);
    }

    @Test
    void locatorFindsTheLair() {
        Console c = new Console();
        c.line("/place structure xenofall:sovereign_lair 100 64 260");
        c.line("/give xenofall:sovereign_locator");
        assertEquals("[actionbar] Lair: 273 blocks to the South", c.line("use").get(0));
        class_1799 stack = c.player.method_6118(class_1304.field_6173);
        class_2487 tag = Nbt.get(stack);
        // The stored target is the corner of the lair's chunk: 100>>4 = 6 gives 96 and 260>>4 = 16
        // gives 256.
        assertEquals(List.of(96, 256), List.of(tag.method_68083("TX", 0), tag.method_68083("TZ", 0)));
        // The stack also carries a component naming 96 64 256 in field_25179.
        assertEquals(new class_9291(Optional.of(class_4208.method_19443(class_1937.field_25179, new class_2338(96, 64, 256))), false),
                stack.method_58694(class_9334.field_49614));
        assertTrue(stack.getItem().method_7886(stack));
        // A second use right away only passes, because the locator is cooling down.
        assertEquals(List.of("-> PASS"), c.line("use")); // cooling down
        c.tick(60);
        c.line("reload");
        c.line("/tp 100 64 260");
        // After the cooldown and a reload, standing at the lair reports that it is here.
        assertEquals("[actionbar] The lair is here.", c.line("use").get(0));
    }

    @Test
    void locatorNoneAndWrongDimension() {
        Console c = new Console();
        c.line("/place structure xenofall:sovereign_lair 1936 64 0"); // chunk 121, beyond the 120-chunk search
        c.line("/give xenofall:sovereign_locator");
        assertEquals("[actionbar] No lair found.", c.line("use").get(0));
        c.tick(60);
        class_1799 stack = c.player.method_6118(class_1304.field_6173);
        // The item's use is called directly with the nether level instead of the console's world.
        stack.getItem().method_7836(NETHER, c.player, class_1268.field_5808);
        assertEquals("[actionbar] The locator only works in the Overworld.", c.out.get(c.out.size() - 1));
        // Even the refused use puts the locator on cooldown.
        assertTrue(c.player.method_7357().method_7904(stack));
    }
}
