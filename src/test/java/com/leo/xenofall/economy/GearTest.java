/*
 * Checks the pulse rifle, the blades and the xeno armour by feeding command scripts through the
 * shared run and summon helpers. It matches the returned text with regexes for sounds, interaction
 * results, tooltips, entity health and inventory slots. summon's result carries one leading
 * character, which /kill drops with substring(1). The armour test also walks every registered item
 * to check which ones add tooltip lines and that no line shows an untranslated key.
 */
package com.leo.xenofall.economy;

import static com.leo.xenofall.alien.GadgetsTest.run;
import static com.leo.xenofall.alien.GadgetsTest.summon;
import static org.junit.jupiter.api.Assertions.*;

import com.leo.xenofall.Xenofall;
import java.util.List;
import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GearTest {
    @Test
    void pulseRifleLoadsACellFiresTwelveShotsThenTheNext() {
        Console c = new Console();
        run(c, "/tp 0.5 64 0.5", "select 1", "/give xenofall:energy_cell 2", "select 0", "/give xenofall:pulse_rifle");
        // The two uses answer SUCCESS then PASS. Afterwards the tooltip shows 11 of 12, the
        // stalker is at 35 of 44, one cell of the two is gone, and the rifle shows damage 1.
        String s = summon(c, "xenofall:xeno_stalker 0.5 64 6"), out = run(c, "use", "use", "tooltip", "entities 8", "inventory", "/kill " + s.substring(1));
        assertTrue(out.matches("(?s).*crossbow.loading_end.*-> SUCCESS\n-> PASS\nPulse Rifle\n  Xeno tier\n  Charge: 11 / 12\n.*health 35.0/44.0.*"
                + "\\*0: 1 xenofall:pulse_rifle damage 1\n 1: 1 xenofall:energy_cell\n.*"), out);
        // Each /tick 24 waits out the gap between shots; eleven more shots empty the charge and
        // take the rifle to damage 12, one per shot.
        for (int i = 0; i < 11; i++) run(c, "/tick 24", "use");
        assertTrue(run(c, "tooltip", "inventory").contains("Charge: 0 / 12\n  Fires a pulse beam; each energy cell gives a charge of shots.\n*0: 1 xenofall:pulse_rifle damage 12\n 1: 1 "));
        // The next use spends the second cell, fires once, and leaves charge 11 with damage 13.
        assertTrue(run(c, "/tick 24", "use", "tooltip", "inventory").contains("Charge: 11 / 12\n  Fires a pulse beam; each energy cell gives a charge of shots.\n*0: 1 xenofall:pulse_rifle damage 13\n"));
    }

    @Test
    void pulseRifleWithNoChargeAndNoCellFailsButCreativeRefills() {
        Console c = new Console();
        // In survival, with no charge and no cell, the uses fail with the action-bar message.
        // After switching to creative the use succeeds, shows 11 of 12, and adds no damage to the
        // rifle.
        String out = run(c, "/give xenofall:pulse_rifle", "use", "use", "/tick 10", "use", "/gamemode creative", "/tick 10", "use", "tooltip", "inventory");
        assertTrue(out.matches("(?s)Gave.*\n\\[actionbar] Out of energy.\n.*-> FAIL\n-> PASS\nTicked 10\n.*-> FAIL\n.*probe_drone_shoot.*"
                + "-> SUCCESS\n.*Charge: 11 / 12.*\\*0: 1 xenofall:pulse_rifle\n"), out);
    }

    @Test
    void bladesBurnOrStunWithTheirMaterialsDamage() {
        Console c = new Console();
        String a = summon(c, "xenofall:xeno_stalker 0 64 2"), b = summon(c, "xenofall:xeno_stalker 0 64 2");
        String out = run(c, "/give xenofall:plasma_blade", "attack " + a, "/give xenofall:stun_baton", "attack " + b, "entities 8");
        // The plasma blade leaves the stalker at 36.5 of 44 and burning for 60 ticks. The stun
        // baton leaves 40 of 44 with slowness amplifier 2 and weakness 0, each for 60 ticks.
        assertTrue(out.matches("(?s).*\\(health 36.5/44.0\\).*entity.bee.sting.*\\(health 40.0/44.0\\)\n.*"
                + "health 36.5/44.0 fire 60t\n.*health 40.0/44.0 effects \\[slowness 2 60t, weakness 0 60t]\n"), out);
    }

    @Test
    void xenoArmorAndEveryTooltipLine() {
        Console c = new Console();
        String out = run(c, "/give xenofall:xeno_helmet", "tooltip", "/give xenofall:xeno_chestplate", "tooltip",
                "/give xenofall:xeno_leggings", "tooltip", "/give xenofall:xeno_boots", "tooltip");
        // Each piece must show its tier and set lines, its own armour value (3, 8, 6, 3) and the
        // same 2.5 toughness.
        for (String[] p : new String[][]{{"helmet", "3"}, {"chestplate", "8"}, {"leggings", "6"}, {"boots", "3"}})
            assertTrue(out.contains("  Xeno tier\n  Xeno set\n  When worn as " + p[0] + ": +" + p[1] + " armor, +2.5 armor_toughness"), out);
        // Every item in XENO must repair with the repairs_xeno tag, and that tag file must be on
        // the test classpath.
        for (var item : EconomyContent.XENO) assertEquals(Xenofall.id("repairs_xeno"), item.get().settings.repairTag.comp_327());
        assertNotNull(getClass().getResource("/data/xenofall/tags/item/repairs_xeno.json"));
        for (var item : Xenofall.ITEMS.getEntries()) {
            // skip(2) drops the two lines before the tooltip body: the give result and the item
            // name, as seen in the pulse rifle output.
            List<String> tip = run(c, "/give " + item.getId(), "tooltip").lines().skip(2).toList();
            // An item should add lines exactly when its class is outside net.minecraft or it is a
            // class_8052.
            boolean adds = !item.get().getClass().getName().startsWith("net.minecraft") || item.get() instanceof class_8052;
            assertEquals(adds, !tip.isEmpty(), item.getId().toString());
            // An indented line shaped like key.xenofall.something is a raw translation key and
            // fails the test.
            tip.forEach(l -> assertFalse(l.matches(" +[a-z_]+\\.xenofall\\..*"), item.getId() + l));
        }
    }
}
