/*
 * Defines a console block with a horizontal facing and a collision and outline shape 13/16 of a
 * block tall. When placed, it turns to face back toward the player. Using it on the server side
 * shows the player one of LOGS translated log lines, picked from the block's position and the game
 * time, and plays a sound with a slightly random pitch. showLog is public and wraps any index into
 * range, so other code can show a log line directly.
 */
package com.leo.xenofall.alien;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class AlienConsoleBlock extends class_2383 {

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        // The codec rebuilds the block from its settings through the same constructor.
        return method_54094(AlienConsoleBlock::new);
    }

    public static final int LOGS = 12;
    private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 13, 16);

    public AlienConsoleBlock(class_4970.class_2251 s) {
        super(s);
        // Until placement sets it, the default state points to class_2350.field_11043.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) {
        // The facing property has to be added to the state definition here, otherwise the facing
        // calls in the constructor and in placement would fail.
        b.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block faces the opposite way from the placer's horizontal facing, so its front turns
        // toward the player.
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!level.method_8608()) {
            // The shown log depends on the block position and changes every 40 ticks
            int index = Math.floorMod((int) (pos.method_10063() * 31L + level.method_75260() / 40L), LOGS);
            // Example: a packed position of 5 at time 85 gives 5*31 + 85/40 = 155 + 2 = 157, and
            // 157 mod 12 = 1. floorMod keeps negative products and values wrapped by the int cast
            // inside 0 to 11.
            showLog(player, index);
            // A null player argument makes the sound play for the user as well as everyone nearby.
            // Its pitch is spread evenly between 1.4 and 1.8.
            level.method_8396(null, pos, class_3417.field_18311.comp_349(), class_3419.field_15245, 0.6f, 1.4f + level.field_9229.method_43057() * 0.4f);
        }
        // Client and server both return the same result, but the log and the sound happen only on
        // the server branch.
        return class_1269.field_5812;
    }

    public static void showLog(class_1657 player, int index) {
        // The index is wrapped again here, so any int works; for example, -1 shows the key
        // alien.xenofall.log11.
        player.method_7353(class_2561.method_43471("alien.xenofall.log" + Math.floorMod(index, LOGS)).method_27692(class_124.field_1075), false);
    }
}
