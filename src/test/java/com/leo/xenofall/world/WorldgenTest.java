/*
 * Checks xenofall worldgen: the structure types in the registry, how /place structure sinks a
 * dungeon and fills beneath it, which terrain refuses placement, and where the meteorite ore
 * feature is added. withTemplates gives a Console one shared template under each given name, so
 * placement has blocks to copy.
 */
package com.leo.xenofall.world;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.XenoCommands;
import com.leo.xenofall.Xenofall;
import com.leo.xenofall.boss.SovereignContent;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.Console;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class WorldgenTest {
    /**
     * Only the y 0 layer of the 16 by 3 by 16 template is filled, and the same template object
     * serves every name.
     */
    static Console withTemplates(String... names) {
        Console c = new Console();
        class_3499 t = new class_3499(new class_2338(16, 3, 16));
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) t.blocks.put(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
        for (String n : names) c.world.method_14183().templates.put(Xenofall.id(n), t);
        return c;
    }

    static boolean placed(Console c, String name, int x) {
        return c.line("/place structure xenofall:" + name + " " + x + " 64 0").get(0).startsWith("Placed");
    }

    @Test
    void structuresLoadWithTheirTypes() {
        class_2378<class_3195> reg = new Console().world.method_30349().method_30530(class_7924.field_41246);
        // Every listed dungeon name must share the single DUNGEON structure type, while the lair
        // has its own type.
        for (String n : XenoCommands.DUNGEONS) assertSame(Xenofall.DUNGEON.get(), reg.method_63535(Xenofall.id(n)).method_41618(), n);
        assertSame(SovereignContent.LAIR.get(), reg.method_63535(Xenofall.id("sovereign_lair")).method_41618());
    }

    @Test
    void placeStructureSinksTheDungeonAndFillsUnderIt() {
        Console c = withTemplates("cryo_lab");
        assertTrue(placed(c, "cryo_lab", 0));
        // centre of chunk 0 0 at surface 64, sunk by 8; the floor is copied 24 blocks down
        assertEquals(List.of("minecraft:stone"), c.line("block 8 56 8"));
        assertEquals(List.of("minecraft:stone"), c.line("block 8 32 8"));
        // Air at y 31 shows that the fill stops at 32 rather than running further down.
        assertEquals(List.of("minecraft:air"), c.line("block 8 31 8"));
    }

    @Test
    void terrainRules() {
        Console c = withTemplates("cryo_lab", "mutant_lab");
        assertFalse(placed(new Console(), "cryo_lab", 0)); // blank template
        // With sea level 64, level with the surface, cryo_lab is refused while mutant_lab is
        // accepted.
        c.world.method_14178().method_12129().seaLevel = 64;
        assertFalse(placed(c, "cryo_lab", 0));
        assertTrue(placed(c, "mutant_lab", 0));
        c.world.method_14178().method_12129().seaLevel = 63;
        // A 9-block stone column at x 48, z 16 refuses cryo_lab but not mutant_lab. Adding 4 more
        // blocks, 13 in all, refuses mutant_lab as well.
        for (int y = 64; y < 73; y++) c.world.method_8652(new class_2338(48, y, 16), class_2246.field_10340.method_9564(), 2);
        assertFalse(placed(c, "cryo_lab", 32)); // corner 9 above the centre
        assertTrue(placed(c, "mutant_lab", 32));
        for (int y = 73; y < 77; y++) c.world.method_8652(new class_2338(48, y, 16), class_2246.field_10340.method_9564(), 2);
        assertFalse(placed(c, "mutant_lab", 32));
    }

    @Test
    void meteoriteOreIsAddedToOverworldBiomesOnly() {
        Console c = new Console();
        class_6796 ore = c.world.method_30349().method_30530(class_7924.field_41245).method_63535(Xenofall.id("meteorite_ore"));
        // The overworld gets exactly the one meteorite ore feature, and a nether world gets none.
        assertEquals(List.of(ore), BiomeModifications.features(c.world));
        assertEquals(List.of(), BiomeModifications.features(new class_3218(class_5321.method_29179(
                class_5321.method_29180(class_2960.method_60654("dimension")), class_2960.method_60654("the_nether")))));
    }
}
