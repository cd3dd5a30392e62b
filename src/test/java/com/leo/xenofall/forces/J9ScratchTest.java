package com.leo.xenofall.forces;

import net.fabricmc.loader.Console;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class J9ScratchTest {
    @Test
    void run() {
        Console c = new Console();
        c.line("/summon xenofall:psion 9 70 0");
        c.line("/summon xenofall:xeno_soldier 12 64 3");
        PsionEntity b = (PsionEntity) c.entity(1);
        class_1309 s = (class_1309) c.entity(2);
        c.player.method_7336(class_1934.field_9220);
        c.tick(5);
        c.player.method_7336(class_1934.field_9215);
        for (int i = 0; i < 180; i++) {
            c.tick(1);
            System.out.printf("%d pos=%.2f,%.2f,%.2f act=%s bl=%d li=%d sh=%d su=%d hp=%.1f php=%.1f lev=%s nau=%s res=%s n=%d%n", i, b.method_23317(), b.method_23318(), b.method_23321(), b.action(), b.blasts, b.lifts, b.shields, b.summons, b.method_6032(), c.player.method_6032(), c.player.method_6059(class_1294.field_5902), c.player.method_6059(class_1294.field_5916), s.method_6059(class_1294.field_5907), c.world.entities.size());
        }
        c.line("entities").forEach(System.out::println);
    }
}
