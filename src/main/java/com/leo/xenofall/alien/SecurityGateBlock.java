/*
 * Handles a player using a security gate. With no keycard in the main hand, the server shows a
 * locked message and plays a sound. With a keycard, one card is used up (outside creative mode),
 * the gate opens and the player is told so. Opening is a breadth-first flood fill over
 * face-adjacent gate blocks, starting at the used gate. Every gate it finds becomes air with
 * particles, and one pair of sounds plays at the start position.
 */
package com.leo.xenofall.alien;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Sealed door. Keycard opens it — flood-fills chained gates open with a
 *  single hydraulic cue. */
public class SecurityGateBlock extends class_2248 {
    public SecurityGateBlock(class_4970.class_2251 settings) { super(settings); }

    /**
     * Both branches return the same result, so the interaction counts as handled whether or not
     * the gate opened. Messages, sounds and block changes happen only on the server side.
     */
    @Override
    public class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1268 hand = class_1268.field_5808;
        class_1799 stack = player.method_5998(hand);
        // Only the main-hand stack is checked, so a keycard held in the off hand does not open the
        // gate.
        if (!stack.method_31574(AlienContent.KEYCARD.get())) {
            if (!level.method_8608()) {
                player.method_7353(class_2561.method_43471("block.xenofall.security_gate.locked"), true);
                level.method_8396(null, pos, class_3417.field_14624.comp_349(), class_3419.field_15245, 0.8f, 0.5f);
            }
            return class_1269.field_5812;
        }
        if (!level.method_8608()) {
            // Players with the instant-build ability keep their card; everyone else loses one from
            // the stack.
            if (!player.method_31549().field_7477) stack.method_7934(1);
            open(level, pos);
            player.method_7353(class_2561.method_43471("block.xenofall.security_gate.open"), true);
        }
        return class_1269.field_5812;
    }

    /** Flood-fills every chained security gate open. Returns how many opened. */
    public static int open(class_1937 level, class_2338 start) {
        Deque<class_2338> q = new ArrayDeque<>(List.of(start));
        Set<class_2338> seen = new HashSet<>();
        // The cap counts every visited position, not only gates, because a neighbour enters seen
        // before its block is tested. For example, a lone gate ends with 7 entries (itself plus
        // six air neighbours) and one opened block.
        while (!q.isEmpty() && seen.size() < 64) {
            class_2338 p = q.poll();
            // A repeated or non-gate position is dropped here. Only gates push their six
            // neighbours, so the fill stops at the first non-gate block in each direction.
            if (!seen.add(p) || !level.method_8320(p).method_27852(AlienContent.SECURITY_GATE.get())) continue;
            for (class_2350 d : class_2350.values()) q.add(p.method_10093(d));
        }
        int n = 0;
        for (class_2338 p : seen) {
            // Testing the block again skips the non-gate positions that the search also recorded
            // in seen.
            if (level.method_8320(p).method_27852(AlienContent.SECURITY_GATE.get())) {
                // Update flags 3 both notify neighbours and send the change to clients.
                level.method_8652(p, class_2246.field_10124.method_9564(), 3);
                n++;
                if (level instanceof class_3218 sl) sl.method_65096(class_2398.field_11204,
                        p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5, 2, 0.3, 0.3, 0.3, 0.01);
            }
        }
        // One sound pair for the whole chain, played at the used gate.
        level.method_8396(null, start, class_3417.field_15228, class_3419.field_15245, 1.2f, 0.6f);
        // Both sounds play at the start position even when n is 0.
        level.method_8396(null, start, class_3417.field_19344, class_3419.field_15245, 0.8f, 1.6f);
        return n;
    }
}
