/*
 * Holds the payloads passed to the mod's event handlers, so each Fabric callback's arguments reach
 * a handler as a single object. The record components are named like getters, so their accessors
 * read as `getEntity()`, `getLevel()` and so on. `BreakEvent` is the only mutable payload, through
 * its inherited cancel flag: a handler sets it, and the caller reads it after the handler returns.
 */
package com.leo.xenofall.compat.ev;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;

/** Event payloads handed to the mod's handlers. */
public final class Events {
    private Events() {}

    /** Cancellation flag shared by cancellable events. */
    public static class Cancelable {
        /**
         * Starts false. Nothing resets it on its own, so once a handler sets it the event stays
         * canceled unless something later calls `setCanceled(false)`.
         */
        private boolean canceled;
        public boolean isCanceled() { return canceled; }
        public void setCanceled(boolean c) { canceled = c; }
    }

    public record EntityJoinLevelEvent(class_1297 getEntity, class_1937 getLevel) {}

    public record LivingDeathEvent(class_1309 getEntity, class_1282 getSource) {}

    /**
     * Note the swapped roles: `getTarget` is the entity being tracked, and `getEntity` is the
     * player who started tracking it.
     */
    public record StartTracking(class_1297 getTarget, class_1657 getEntity) {}

    public record ChunkLoad(net.minecraft.class_1936 getLevel, class_2791 getChunk) {}

    public record LevelTick(class_1937 getLevel) {}

    /** A player breaking a block; handlers may cancel it. */
    public static final class BreakEvent extends Cancelable {
        private final net.minecraft.class_1936 level;
        private final class_2338 pos;
        private final class_2680 state;
        private final class_1657 player;

        public BreakEvent(net.minecraft.class_1936 level, class_2338 pos, class_2680 state, class_1657 player) {
            this.level = level; this.pos = pos; this.state = state; this.player = player;
        }
        public net.minecraft.class_1936 getLevel() { return level; }
        public class_2338 getPos() { return pos; }
        public class_2680 getState() { return state; }
        public class_1657 getPlayer() { return player; }
    }
}
