/*
 * Defines a directional panel whose state holds field_11177, a SCREEN index from 0 to 7 and a PART
 * index from 0 to 3. Placement sets field_11177 to the opposite of ctx.method_8042(). When
 * method_8608 is false, an interaction either advances SCREEN or sends the current screen's two
 * translated lines, and each path plays its own sound.
 */
package com.leo.xenofall.alien;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Alien screen panel. Right-click shows the current screen's text, sneak-click cycles screens. */
public class AlienMonitorBlock extends class_2383 {
    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return method_54094(AlienMonitorBlock::new);
    }

    public static final class_2758 SCREEN = class_2758.method_11867("screen", 0, 7);
    public static final class_2758 PART = class_2758.method_11867("part", 0, 3);

    public AlienMonitorBlock(class_4970.class_2251 p) {
        super(p);
        // All three properties set here must be declared in method_9515 below for method_11657 to
        // accept them. SCREEN starts at 2.
        method_9590(field_10647.method_11664().method_11657(field_11177, class_2350.field_11043)
            .method_11657(SCREEN, 2).method_11657(PART, 0));
    }

    @Override
    protected void method_9515(
        class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, SCREEN, PART);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                     class_1657 player, class_3965 hit) {
        // Returns field_5812 when method_8608 is true, before any state change or message.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        int screen = state.method_11654(SCREEN);
        if (player.method_5715()) {
            // Sneak-click cycles the panel's screen.
            int next = (screen + 1) % 8;
            // The modulo keeps SCREEN inside its 0..7 range, so 7 wraps to 0.
            level.method_8652(pos, state.method_11657(SCREEN, next), 3);
            level.method_8396(null, pos, class_3417.field_18311.comp_349(), class_3419.field_15245, 0.5F, 2.0F);
            return class_1269.field_21466;
        }
        // Keys are built from the index; screen 2 gives alien.xenofall.screen2.title and
        // alien.xenofall.screen2.body, so each of the eight values needs both entries.
        player.method_7353(class_2561.method_43471("alien.xenofall.screen" + screen + ".title")
            .method_27695(class_124.field_1075, class_124.field_1067), false);
        player.method_7353(class_2561
            .method_43471("alien.xenofall.screen" + screen + ".body")
            .method_27692(class_124.field_1062), false);
        level.method_8396(null, pos, class_3417.field_14725.comp_349(), class_3419.field_15245, 0.4F, 1.8F);
        return class_1269.field_21466;
    }
}
