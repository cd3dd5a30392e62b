/*
 * Places one template piece, named through Xenofall.id, at a given position and rotation, and
 * after the template is placed fills the gaps beneath it. Both constructors build their placement
 * settings through settings, so a piece created fresh and one reloaded from a tag use the same
 * flags. method_14943 saves the rotation name under "Rotation", and the tag constructor reads it
 * back to rebuild those settings. method_14931 first runs the inherited placement, then works only
 * on the columns shared by field_15315 and chunkBox.
 */
package com.leo.xenofall.world;

import com.leo.xenofall.Xenofall;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3470;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3793;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_9822;

public class DungeonPiece extends class_3470 {

    /**
     * Shared by both constructors so that every piece gets the same flags and only the rotation
     * differs between pieces.
     */
    private static class_3492 settings(class_2470 rotation) {
        return new class_3492()
                .method_15123(rotation)
                .method_15133(false)
                .method_27264(true)
                .method_61020(class_9822.field_52237)
                .method_16184(class_3793.field_16718);
    }

    public DungeonPiece(class_3485 manager, String id, class_2338 pos, class_2470 rotation) {
        super(Xenofall.DUNGEON_PIECE.get(), 0, manager, Xenofall.id(id), Xenofall.id(id).toString(), settings(rotation), pos);
    }

    /**
     * The tag must hold "Rotation" as the exact name of a class_2470 constant, because
     * Enum.valueOf throws IllegalArgumentException for the "" default or any other unknown name.
     */
    public DungeonPiece(class_6625 context, class_2487 tag) {
        super(Xenofall.DUNGEON_PIECE.get(), tag, context.comp_135(), id -> settings(class_2470.valueOf(tag.method_68564("Rotation", ""))));
    }

    /**
     * Writes the value the tag constructor reads back, so a saved piece reloads with the same
     * rotation.
     */
    @Override
    protected void method_14943(class_6625 context, class_2487 tag) {
        super.method_14943(context, tag);
        tag.method_10582("Rotation", method_16888().name());
    }

    @Override
    protected void method_15026(String id, class_2338 pos, class_5425 level, class_5819 random, class_3341 box) {
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structures, class_2794 generator, class_5819 random, class_3341 chunkBox, class_1923 chunk, class_2338 pivot) {
        super.method_14931(world, structures, generator, random, chunkBox, chunk, pivot);
        // Extend the solid blocks of the bottom layer downward to fill gaps beneath the piece.
        int floor = field_15432.method_10264();
        // Walks only the overlap of field_15315 and chunkBox on both axes, so each call fills just
        // the columns inside the chunk being placed.
        for (int x = Math.max(field_15315.method_35415(), chunkBox.method_35415()); x <= Math.min(field_15315.method_35418(), chunkBox.method_35418()); x++) {
            for (int z = Math.max(field_15315.method_35417(), chunkBox.method_35417()); z <= Math.min(field_15315.method_35420(), chunkBox.method_35420()); z++) {
                var pos = new class_2338(x, floor, z);
                var floorState = world.method_8320(pos);
                // Columns whose floor block fails method_26216 or is class_2246.field_10124 are
                // skipped, so only solid floor blocks are copied downward.
                if (!floorState.method_26216() || floorState.method_27852(class_2246.field_10124)) continue;
                // Copies at most 24 blocks and stays above method_31607; for example, with floor
                // 64 and method_31607 at 58, y runs from 1 to 5 and fills y 63 down to 59,
                // stopping sooner at the first solid block below.
                for (int y = 1; y <= 24 && floor - y > world.method_31607(); y++) {
                    var under = pos.method_10087(y);
                    if (world.method_8320(under).method_26216()) break;
                    world.method_8652(under, floorState, 2);
                }
            }
        }
    }
}
