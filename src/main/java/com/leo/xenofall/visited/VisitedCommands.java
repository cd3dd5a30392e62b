/*
 * Implements three command handlers that act on the world around the caller's block position. here
 * finds a target structure at that block and reports its start chunk, its isVisited value and its
 * decorated flag from VisitedOutposts.Data. count scans a square of start chunks around the caller
 * and reports how many isVisited selects, next to PERCENT. site takes the ground height under the
 * caller and builds a site there. here returns 0 when no structure is found; every other path
 * returns 1.
 */
package com.leo.xenofall.visited;

import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3449;

/** /xenofall visited, visited_count and alien_site. */
public final class VisitedCommands {
    private VisitedCommands() {}

    /** Whether the source stands in a target structure, and that structure's start state. */
    public static int here(class_2168 src) {
        class_3218 sl = src.method_9225();
        // The caller's exact position is rounded to a block position before the lookup.
        class_3449 st = VisitedOutposts.anyTargetAt(sl, class_2338.method_49638(src.method_9222()));
        // A null result means the block lies in none of the target structures, and returning 0
        // marks the command as failed.
        if (st == null) {
            src.method_9213(class_2561.method_43470("Not inside a target structure."));
            return 0;
        }
        // Both values are keyed by the structure's start chunk, not by the chunk the caller stands
        // in, so every block of one structure reports the same state.
        class_1923 cp = st.method_34000();
        src.method_9226(() -> class_2561.method_43470("Start chunk " + cp.field_9181 + ", " + cp.field_9180
            + ": visited " + VisitedOutposts.isVisited(cp) + ", decorated " + VisitedOutposts.Data.isDone(sl, cp)), false);
        return 1;
    }

    /** How many start chunks within the given chunk radius isVisited selects. */
    public static int count(class_2168 src, int chunks) {
        class_1923 c = new class_1923(class_2338.method_49638(src.method_9222()));
        int visited = 0, total = 0;
        // The square spans 2*chunks+1 chunks per side, and total grows in the inner loop's update,
        // so a radius of 2 checks and counts 25 chunks.
        for (int x = -chunks; x <= chunks; x++)
            for (int z = -chunks; z <= chunks; z++, total++)
                if (VisitedOutposts.isVisited(c.field_9181 + x, c.field_9180 + z)) visited++;
        // The loop counters are not effectively final, so they are copied for the lambda below.
        int v = visited, t = total;
        // For example, 3 of 25 prints 100.0*3/25 = 12.0 as "12.0", and Locale.ROOT keeps the
        // decimal point a dot whatever the server's locale.
        src.method_9226(() -> class_2561.method_43470(v + " of " + t + " start chunks visited ("
            + String.format(java.util.Locale.ROOT, "%.1f", 100.0 * v / t) + "%, PERCENT " + VisitedOutposts.PERCENT + "%)"), false);
        return 1;
    }

    /** Builds an alien site on the ground at the source's position. */
    public static int site(class_2168 src) {
        class_3218 sl = src.method_9225();
        class_2338 p = class_2338.method_49638(src.method_9222());
        // The ground height replaces the caller's own y, so the site goes on the ground of the
        // caller's column even when the caller is above or below it.
        class_2338 ground = new class_2338(p.method_10263(), VisitedOutposts.ground(sl, p.method_10263(), p.method_10260()), p.method_10260());
        class_2338 base = VisitedOutposts.buildSite(sl, ground, sl.field_9229, ground);
        src.method_9226(() -> class_2561.method_43470("Alien site built at " + base.method_23854()), false);
        return 1;
    }
}
