package com.leo.xenofall.mutant;

import com.leo.xenofall.compat.ev.Events;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Brute pincer: when a player breaks a block that is part of a wall, the nearest
 * brute in range on the far side of it is sent to break through the connected
 * wall blocks towards the player.
 */
public final class WallAmbush {
    static final double TRIGGER_RANGE = 14.0;
    static final int MAX_BLOCKS = 25;
    static final int MAX_SPAN = 3;

    private WallAmbush() {}

    /** Handles a block break event. */
    public static void onBreak(Events.BreakEvent event) {
        // Cancelled breaks, breaks outside a class_3218 level, and players that are missing or
        // pass method_7325 are ignored.
        if (event.isCanceled()) return;
        if (!(event.getLevel() instanceof class_3218 level)) return;
        class_1657 player = event.getPlayer();
        if (player == null || player.method_7325()) return;
        class_2338 pos = event.getPos();

        // A one-block box grown by TRIGGER_RANGE on every side: a 29-block cube centred on the
        // broken block.
        List<BruteZombieEntity> brutes = level.method_8390(BruteZombieEntity.class,
                new class_238(pos).method_1014(TRIGGER_RANGE), b -> b.method_5805() && b.canWallAmbush());
        // nearest brute hears it first
        brutes.sort(Comparator.comparingDouble(b -> b.method_5707(class_243.method_24953(pos))));
        class_243 toPlayer = player.method_73189().method_1020(class_243.method_24953(pos));

        // Only the first brute that finds a wall is sent. The return stops the loop, so one break
        // sends at most one brute.
        for (BruteZombieEntity brute : brutes) {
            class_2350 dir = towards(pos, brute.method_73189());
            // the player must stand on the other side of the broken block from this brute
            if (toPlayer.field_1352 * dir.method_10148() + toPlayer.field_1350 * dir.method_10165() >= 0) continue;
            // the broken block must be part of a wall between the player and this brute
            if (!isWallBlock(level, pos, dir)) continue;
            List<class_2338> wall = findWall(level, pos, dir);
            if (wall.isEmpty()) continue;
            brute.startWallAmbush(player, wall, dir);
            return;
        }
    }

    /** which cardinal the {@code to} point lies closest to from {@code from}. */
    static class_2350 towards(class_2338 from, class_243 to) {
        // Offsets are measured from the block centre. A tie (|dx| == |dz|) picks the x-axis
        // direction.
        double dx = to.field_1352 - (from.method_10263() + 0.5);
        double dz = to.field_1350 - (from.method_10260() + 0.5);
        if (Math.abs(dx) >= Math.abs(dz)) return dx > 0 ? class_2350.field_11034 : class_2350.field_11039;
        return dz > 0 ? class_2350.field_11035 : class_2350.field_11043;
    }

    static boolean passable(class_1937 level, class_2338 p) {
        return level.method_8320(p).method_26220(level, p).method_1110();
    }

    /** a block worth smashing: solid, no block entity, no fluid, breakable and not too hard. */
    static boolean isWallBlock(class_1937 level, class_2338 p, class_2350 dir) {
        class_2680 s = level.method_8320(p);
        // Air and blocks with an empty shape are not walls.
        if (s.method_26215() || s.method_26220(level, p).method_1110()) return false;
        if (level.method_8321(p) != null) return false;                  // has a block entity
        if (!s.method_26227().method_15769()) return false;              // holds a fluid
        float hardness = s.method_26214(level, p);
        // Negative hardness or hardness over 30 rejects the block.
        if (hardness < 0 || hardness > 30) return false;                 // unbreakable or too hard
        // only one block thick: open on both faces along the direction
        return passable(level, p.method_10093(dir)) && passable(level, p.method_10093(dir.method_10153()));
    }

    /**
     * BFS from the breach over wall blocks: upwards, downwards, and sideways along
     * the axis perpendicular to the approach, bounded in size and in distance from
     * the start.
     */
    static List<class_2338> findWall(class_1937 level, class_2338 start, class_2350 dir) {
        class_2350 lat = dir.method_10170();   // the horizontal axis the wall spreads along
        List<class_2338> out = new ArrayList<>();
        Set<class_2338> seen = new HashSet<>();
        Deque<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        seen.add(start);
        // Stops at MAX_BLOCKS blocks found, even if queued positions remain.
        while (!queue.isEmpty() && out.size() < MAX_BLOCKS) {
            class_2338 p = queue.poll();
            // A rejected start gives an empty list, and onBreak then tries the next brute.
            // Rejected positions stay in seen, so they are never queued again.
            if (!isWallBlock(level, p, dir)) continue;
            out.add(p);
            for (class_2338 n : new class_2338[]{ p.method_10084(), p.method_10074(),
                    p.method_10093(lat), p.method_10093(lat.method_10153()) }) {
                // Offset from start along the lat axis, using its x/z unit components. With
                // MAX_SPAN 3 the search area is 7 wide and 7 tall (49 cells), still capped at 25.
                int along = Math.abs((n.method_10263() - start.method_10263()) * lat.method_10148()
                        + (n.method_10260() - start.method_10260()) * lat.method_10165());
                if (along > MAX_SPAN) continue;
                if (Math.abs(n.method_10264() - start.method_10264()) > MAX_SPAN) continue;
                // seen.add is false for a position already queued, so each position is visited at
                // most once.
                if (seen.add(n)) queue.add(n);
            }
        }
        return out;
    }
}
