// Stand-in for Minecraft's ChunkGenerator (class_2794): heights come from the world's blocks; locating searches the starts recorded in chunks.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

public class class_2794 {
    public int seaLevel = 63;

    public int method_16398() {
        return seaLevel;
    }

    public int method_20402(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return ((class_1937) world).method_8624(heightmap, x, z);
    }

    /**
     * Searches only chunks already held by the chunk manager and ignores skipReferencedStructures;
     * Minecraft walks structure placements and can generate chunks.
     */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center,
            int radius, boolean skipReferencedStructures) {
        int cx = center.method_10263() >> 4, cz = center.method_10260() >> 4;
        Pair<class_2338, class_6880<class_3195>> best = null;
        long bestDistance = Long.MAX_VALUE;
        for (class_2818 chunk : world.method_14178().chunks.values()) {
            for (class_6880<class_3195> entry : structures) {
                class_3449 start = chunk.method_12181(entry.comp_349());
                if (start == null || !start.method_16657()) continue;
                int dx = start.pos.field_9181 - cx, dz = start.pos.field_9180 - cz;
                long distance = (long) dx * dx + (long) dz * dz;
                if (Math.max(Math.abs(dx), Math.abs(dz)) <= radius && distance < bestDistance) {
                    bestDistance = distance;
                    best = Pair.of(new class_2338(start.pos.field_9181 << 4, 0, start.pos.field_9180 << 4), entry);
                }
            }
        }
        return best;
    }
}
