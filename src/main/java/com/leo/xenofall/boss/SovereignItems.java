/*
 * Item behaviours for the sovereign set; each acts only on the server, and all three share one
 * tooltip helper. The locator finds the nearest lair, stores its x and z on the stack, points a
 * compass target there and reports distance plus an eight-way direction. The scepter casts a
 * 32-block ray from the eyes, draws it with particles and damages living entities along it, then
 * cools down and loses durability. The core grants three timed effects and starts a long cooldown.
 */
package com.leo.xenofall.boss;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.Nbt;
import com.mojang.datafixers.util.Pair;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4208;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7924;
import net.minecraft.class_9291;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

import org.jetbrains.annotations.Nullable;

/** Sovereign items: the lair locator, the scepter and the core. */
public final class SovereignItems {
    private SovereignItems() {}

    /** Tooltip helper: adds the item's translated .desc line. */
    static void tip(class_1792 item, Consumer<class_2561> tooltip) {
        // The tooltip line uses the item's translation key with ".desc" appended, so an item keyed
        // K shows the text for K.desc.
        tooltip.accept(class_2561.method_43471(item.method_7876() + ".desc").method_27692(class_124.field_1062));
    }


    /** The locator — overworld only. Finds the nearest sovereign lair, points
     *  its lodestone needle there and reports distance and direction. */
    public static class Locator extends class_1792 {
        public Locator(class_1792.class_1793 settings) { super(settings); }

        /**
         * Returns null when the lair is not in the structure registry or the search finds nothing;
         * otherwise returns the position of the nearest lair.
         */
        @Nullable
        public static class_2338 find(class_3218 serverLevel, class_2338 from) {
            class_2378<class_3195> registry =
                    serverLevel.method_30349().method_30530(class_7924.field_41246);
            Optional<class_6880.class_6883<class_3195>> holder =
                    registry.method_46746(class_5321.method_29179(class_7924.field_41246, Xenofall.id("sovereign_lair")));
            if (holder.isEmpty()) return null;
            // The search runs around from with a radius of 120, and passing false means structures
            // found earlier are not skipped.
            Pair<class_2338, class_6880<class_3195>> result =
                    serverLevel.method_14178().method_12129().method_12103(
                            serverLevel, class_6885.method_40246(holder.get()), from, 120, false);
            return result == null ? null : result.getFirst();
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            class_1799 stack = player.method_5998(hand);
            if (level instanceof class_3218 serverLevel) {
                // The cooldown starts before the dimension and search checks, so a failed use also
                // costs 60 ticks.
                player.method_7357().method_62835(new class_1799(this), 60);
                // Only the overworld is searched; any other dimension ends with a message.
                if (level.method_27983() != class_1937.field_25179) {
                    player.method_7353(class_2561.method_43471("item.xenofall.sovereign_locator.wrong_dim"), true);
                    return class_1269.field_5814;
                }
                class_2338 target = find(serverLevel, player.method_24515());
                if (target == null) {
                    player.method_7353(class_2561.method_43471("item.xenofall.sovereign_locator.none"), true);
                    return class_1269.field_5814;
                }
                // Storing TX here is what turns on the glint checked in method_7886 below.
                Nbt.edit(stack, tag -> {
                    tag.method_10569("TX", target.method_10263());
                    tag.method_10569("TZ", target.method_10260());
                });
                // The needle target sits in the overworld at y 64 with the lair's x and z; false
                // marks it as not bound to a real lodestone block.
                stack.method_57379(class_9334.field_49614,
                        new class_9291(Optional.of(class_4208.method_19443(class_1937.field_25179,
                                new class_2338(target.method_10263(), 64, target.method_10260()))), false));
                // The offsets use the player's block x and z, so the distance is horizontal only.
                int dx = target.method_10263() - player.method_31477(), dz = target.method_10260() - player.method_31479();
                int dist = (int) Math.sqrt(dx * dx + dz * dz);
                // A single direction is used when one axis is more than twice the other; otherwise
                // the name is a diagonal. For example, dx = 100, dz = -30 gives east, and dx = 50,
                // dz = 40 gives southeast.
                String dir = Math.abs(dx) > Math.abs(dz) * 2 ? (dx > 0 ? "east" : "west")
                        : Math.abs(dz) > Math.abs(dx) * 2 ? (dz > 0 ? "south" : "north")
                        : ((dz > 0 ? "south" : "north") + (dx > 0 ? "east" : "west"));
                // Within 24 blocks the player is told they have arrived instead of being given a
                // distance.
                if (dist < 24) {
                    player.method_7353(class_2561.method_43471("item.xenofall.sovereign_locator.here"), true);
                } else {
                    player.method_7353(class_2561.method_43469("item.xenofall.sovereign_locator.found",
                            dist, class_2561.method_43471("dir.xenofall." + dir)), true);
                }
                serverLevel.method_8396(null, player.method_24515(), XenoSounds.get("alien_sovereign_teleport"),
                        class_3419.field_15248, 0.5f, 1.8f);
            }
            // The client side also returns success, without doing any work.
            return class_1269.field_5812;
        }

        @Override public boolean method_7886(class_1799 stack) { return Nbt.get(stack).method_10545("TX"); }

        @Override public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tipDisplay,
                Consumer<class_2561> tooltip, class_1836 flag) { tip(this, tooltip); }
    }

    /** Sovereign scepter — a sword whose use fires a damaging beam up to 32 blocks. */
    public static class Scepter extends class_1792 {
        public Scepter(class_9886 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
            super(settings.method_66333(toolMaterial, attackDamage, attackSpeed));
        }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            class_1799 stack = player.method_5998(hand);
            if (level instanceof class_3218 serverLevel) {
                class_243 from = player.method_33571();
                // The end point lies 32 blocks along the look vector from the eye position.
                class_243 to = from.method_1019(player.method_5720().method_1021(32));
                // The ray stops at block collision shapes and ignores fluids. Its hit location is
                // either the first block struck or the full 32-block end, and that location
                // becomes the beam's end.
                class_3965 hit = level.method_17742(new class_3959(from, to,
                        class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
                class_243 end = hit.method_17784();
                class_243 dir = end.method_1020(from).method_1029();
                double len = end.method_1022(from);
                // Particles start 1 block out and are spaced every half block. d % 2 < 0.5 holds
                // only at even whole values (2, 4, …), so one sample in four uses the first
                // particle type. The beam is drawn 0.2 below eye level.
                for (double d = 1; d < len; d += 0.5) {
                    serverLevel.method_65096(d % 2 < 0.5
                                    ? class_2398.field_11207
                                    : class_2398.field_29644,
                            from.field_1352 + dir.field_1352 * d, from.field_1351 - 0.2 + dir.field_1351 * d,
                            from.field_1350 + dir.field_1350 * d, 1, 0, 0, 0, 0);
                }
                // Candidates are the living entities inside the beam's bounding box grown by 1,
                // excluding the user.
                for (class_1309 entity : level.method_8390(
                        class_1309.class,
                        new class_238(from, end).method_1014(1.0), other -> other != player)) {
                    // A candidate is hit only if its box, grown by 0.3, meets the segment from the
                    // eyes to the end. Entities beyond a struck block are therefore missed.
                    if (entity.method_5829().method_1014(0.3).method_992(from, end).isPresent()) {
                        // Each entity the beam hits takes 10 damage from a player-attack source.
                        entity.method_64420(player.method_48923().method_48815(player, player), 10f);
                    }
                }
                serverLevel.method_8396(null, player.method_24515(), XenoSounds.get("alien_sovereign_beam"),
                        class_3419.field_15248, 0.6f, 1.5f);
                // The 30-tick cooldown and 2 points of wear apply only after a server-side fire.
                player.method_7357().method_62835(new class_1799(this), 30);
                stack.method_7970(2, player, hand.method_73186());
            }
            return class_1269.field_5812;
        }

        @Override public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tipDisplay,
                Consumer<class_2561> tooltip, class_1836 flag) { tip(this, tooltip); }
    }

    /** Sovereign core — on use grants three one-minute effects, then cools down
     *  for two minutes. */
    public static class Core extends class_1792 {
        public Core(class_1792.class_1793 settings) { super(settings); }

        /**
         * The core always shows the glint.
         */
        @Override public boolean method_7886(class_1799 stack) { return true; }

        @Override
        public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            if (!level.method_8608()) {
                // The first effect runs at amplifier 1 and the other two at amplifier 0; each
                // lasts 1200 ticks, one minute at 20 ticks a second.
                player.method_6092(new class_1293(class_1294.field_5924, 1200, 1));
                player.method_6092(new class_1293(class_1294.field_5907, 1200, 0));
                player.method_6092(new class_1293(class_1294.field_5910, 1200, 0));
                // The 2400-tick cooldown is two minutes, twice as long as the effects.
                player.method_7357().method_62835(new class_1799(this), 2400);
                level.method_8396(null, player.method_24515(), XenoSounds.get("alien_sovereign_phase"),
                        class_3419.field_15248, 0.5f, 1.6f);
            }
            return class_1269.field_5812;
        }

        @Override public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 tipDisplay,
                Consumer<class_2561> tooltip, class_1836 flag) { tip(this, tooltip); }
    }
}
