/*
 * Builds a 9×9 vertical shaft around a centre column, from bottom up to top. Each call writes only
 * the columns inside the chunk box being generated, so the shaft fills in chunk by chunk. Each
 * column's blocks depend on its Chebyshev distance from the centre: a hull wall ring at 4 with
 * doorways at its base, a 3×3 core at 0–1, and an open ring between them holding a ladder and a
 * spiral of single steps. A floor one layer below bottom closes the well. The centre and heights
 * are saved to NBT and read back, so the piece can be rebuilt after loading.
 */
package com.leo.xenofall.boss;

import com.leo.xenofall.Xenofall;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_6625;
import net.minecraft.class_7923;

/** The connecting access shaft between sovereign-lair floors: a 9×9 well of
 *  alien hull around a central conduit column, with a ladder and a
 *  climb-around stair, closed by a floor one block below its bottom. */
public class ShaftPiece extends class_3443 {
    final int cx, cz, top, bottom;

    public ShaftPiece(int cx, int cz, int top, int bottom) {
        // The box starts one layer below bottom so that the closing floor written under the shaft
        // lies inside the piece.
        super(SovereignContent.SHAFT.get(), 0, new class_3341(
                cx - 4, bottom - 1, cz - 4, cx + 4, top, cz + 4));
        this.cx = cx; this.cz = cz; this.top = top; this.bottom = bottom;
    }

    /**
     * Rebuilds a saved piece from NBT; a missing key reads as 0.
     */
    public ShaftPiece(class_6625 context, class_2487 tag) {
        super(SovereignContent.SHAFT.get(), tag);
        this.cx = tag.method_68083("CX", 0);
        this.cz = tag.method_68083("CZ", 0);
        this.top = tag.method_68083("Top", 0);
        this.bottom = tag.method_68083("Bottom", 0);
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 tag) {
        tag.method_10569("CX", cx); tag.method_10569("CZ", cz);
        tag.method_10569("Top", top); tag.method_10569("Bottom", bottom);
    }

    /**
     * Looks up a mod block by path. If the lookup gives null or air, a fixed vanilla block state
     * is used instead, so a missing block never turns into air here.
     */
    static class_2680 blockOf(String path) {
        class_2248 bl = class_7923.field_41175.method_63535(Xenofall.id(path));
        return bl == null || bl == class_2246.field_10124
                ? class_2246.field_28892.method_9564() : bl.method_9564();
    }

    /** Which of 16 angular sectors around the shaft axis the offset falls in. */
    static int sector(int dx, int dz) {
        // atan2 returns -π..π. Adding π and scaling by 16/2π maps that onto 0..16, and floorMod
        // folds the lone value 16 (an angle of exactly π) back to 0. For example, dx = 2, dz = 0
        // gives angle 0 and sector 8, and dx = 0, dz = -2 gives -π/2 and sector 4.
        double a = Math.atan2(dz, dx);
        int s = (int) Math.floor((a + Math.PI) / (Math.PI * 2) * 16);
        return Math.floorMod(s, 16);
    }

    @Override
    public void method_14931(class_5281 world, class_5138 structureManager, class_2794 generator,
                            class_5819 random, class_3341 chunk, class_1923 chunkPos, class_2338 pivot) {
        class_2680 hull = blockOf("alien_hull");
        class_2680 plate = blockOf("alien_hull_plating");
        class_2680 trim = blockOf("alien_hull_trim");
        class_2680 light = blockOf("alien_light");
        class_2680 conduit = blockOf("alien_conduit");
        class_2680 step = blockOf("alien_floor");
        class_2680 ladder = class_2246.field_9983.method_9564().method_11657(
                class_2399.field_11253, class_2350.field_11043);
        class_2680 air = class_2246.field_10124.method_9564();
        for (int x = cx - 4; x <= cx + 4; x++) {
            for (int z = cz - 4; z <= cz + 4; z++) {
                // Columns outside the current chunk box are skipped, so each call writes only its
                // own share of the piece.
                if (x < chunk.method_35415() || x > chunk.method_35418() || z < chunk.method_35417() || z > chunk.method_35420()) continue;
                // ch is the Chebyshev distance, so the rings are squares: 4 is the wall, 0–1 is
                // the 3×3 core, and 2–3 is the climbing ring.
                int dx = x - cx, dz = z - cz, ch = Math.max(Math.abs(dx), Math.abs(dz));
                for (int y = bottom; y <= top; y++) {
                    class_2680 state;
                    int h = top - y; // height from the cap
                    if (ch == 4) { // shaft wall (+ doorways both ways)
                        // Doorways are 3 wide (offsets -1 to 1 along a wall) and 3 tall from the
                        // bottom layer, on all four sides; the corners never fall inside one.
                        boolean door = (y <= bottom + 2) && (Math.abs(dx) <= 1 || Math.abs(dz) <= 1);
                        // Each test below applies only when the ones before it fail. Corners are
                        // trim at every height, and the wall centres get a light every 6 layers
                        // starting 3 below the cap. Trim bands sit on layers 0, 6, 12… below the
                        // cap, and elsewhere a position hash makes about one block in five
                        // plating. For example, h = 3, dx = 0, dz = 4 gives a light.
                        if (door) state = air;
                        else if (Math.abs(dx) == 4 && Math.abs(dz) == 4) state = trim;
                        else if (h % 6 == 3 && (dx == 0 || dz == 0)) state = light;
                        else if (h % 6 == 0) state = trim;
                        else state = Math.floorMod(x * 31 + y * 7 + z * 17, 5) == 0 ? plate : hull;
                    } else if (ch <= 1) { // full-height center column (core 1 wide)
                        // In the core, the centre block is conduit. The eight blocks around it are
                        // hull, with a ring of lights every 4 layers down from the cap.
                        state = (dx == 0 && dz == 0) ? conduit : (h % 4 == 0 ? light : hull);
                    } else { // climbing annulus around the column
                        // The ladder fills the ring column at dx 0, dz -2, next to the core block
                        // at dz -1. It replaces the step that sector 4 would otherwise place
                        // there.
                        boolean ladderCol = (dx == 0 && dz == -2);
                        // A step appears where h mod 16 equals the column's sector, so each layer
                        // down moves the step one sector on, and 16 layers make a full turn. All
                        // other ring blocks are air.
                        if (ladderCol) state = ladder;
                        else state = (Math.floorMod(h, 16) == sector(dx, dz))
                                ? step : air;
                    }
                    // Every block in this piece is placed with update flag 2, which sends it to
                    // clients.
                    world.method_8652(new class_2338(x, y, z), state, 2);
                }
                // floor below shaft closes the well bottom
                if (ch < 4) world.method_8652(new class_2338(x, bottom - 1, z),
                        ch <= 1 ? light : step, 2);
                else world.method_8652(new class_2338(x, bottom - 1, z), hull, 2);
            }
        }
    }
}
