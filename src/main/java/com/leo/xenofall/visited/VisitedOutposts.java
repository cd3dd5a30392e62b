package com.leo.xenofall.visited;

import com.leo.xenofall.XenoSounds;
import com.leo.xenofall.Xenofall;
import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.alien.AlienGadgets;
import com.leo.xenofall.compat.ev.Events;
import com.leo.xenofall.entity.ProbeDroneEntity;
import com.leo.xenofall.mutant.MutantContent;
import com.leo.xenofall.net.XenoNetwork;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_10741;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2388;
import net.minecraft.class_2389;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3419;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5551;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * A deterministic share of the target structures become "visited" sites.
 *
 * <p>Illagers joining inside a visited structure are tagged as collaborators; killing one bursts a
 * xeno stalker or a flesh spider out of it. When a visited structure's start chunk loads, the site
 * is queued and later decorated once with alien hull modules, a crop circle, scorch patches and
 * probe drones. Decorated sites are remembered in a per-level SavedData so they are never
 * decorated twice.
 */
public final class VisitedOutposts {
  /** Tag marking a collaborator mob. */
  public static final String TAG_COLLAB = "xenofall_collab";
  /** Tag marking a mob that has already been classified. */
  public static final String TAG_CHECKED = "xenofall_collab_checked";
  /** Tag marking a probe drone spawned by a site decoration. */
  public static final String TAG_DRONE = "xenofall_outpost_drone";

  /** Share of eligible structures that are visited, in percent. */
  public static final int PERCENT = 30;
  /** Chance that a collaborator kill bursts a xeno stalker instead of a flesh spider. */
  public static final float STALKER_CHANCE = 0.15f;

  private VisitedOutposts() {}

  /** The structures that can become visited sites. */
  public static final List<class_2960> TARGETS = List.of(
      class_2960.method_60655("minecraft", "pillager_outpost"),
      class_2960.method_60655("a_new_world", "raider_fort"),
      class_2960.method_60655("a_new_world", "pillager_watchcamp"),
      class_2960.method_60655("a_new_world", "pillager_mine"),
      class_2960.method_60655("a_new_world", "toll_bridge_fort"));

  /** Deterministic ~{@link #PERCENT}% per start chunk (64-bit hash mix) — no RNG. */
  public static boolean isVisited(class_1923 start) {
    return isVisited(start.field_9181, start.field_9180);
  }

  public static boolean isVisited(int cx, int cz) {
    // Deterministic in the start chunk's coordinates alone: no world seed or RNG is involved, so a
    // given chunk gets the same answer on every run. Changing any constant here changes which
    // sites count as visited, while chunks already recorded in Data stay recorded.
    long h = (long) cx * 0x9E3779B97F4A7C15L + (long) cz * 0xC2B2AE3D27D4EB4FL + 1369960461L;
    h ^= h >>> 33;
    h *= 0xFF51AFD7ED558CCDL;
    h ^= h >>> 33;
    h *= 0xC4CEB9FE1A85EC53L;
    h ^= h >>> 33;
    // floorMod keeps the result in 0..99 even when h is negative, so PERCENT is the exact cut-off;
    // a plain % would give negative remainders that always pass.
    return Math.floorMod(h, 100) < PERCENT;
  }

  // ── targets ──

  static List<class_3195> targets(class_3218 level) {
    // Structure ids missing from the registry are skipped, so absent structure sets do not fail
    // the lookup.
    class_2378<class_3195> reg = level.method_30349().method_30530(class_7924.field_41246);
    List<class_3195> out = new ArrayList<>();
    for (class_2960 id : TARGETS) {
      class_3195 s = reg.method_29107(class_5321.method_29179(class_7924.field_41246, id));
      if (s != null) out.add(s);
    }
    return out;
  }

  /** The target structure containing pos, if its start chunk is visited. */
  @Nullable
  public static class_3449 visitedAt(class_3218 level, class_2338 pos) {
    for (class_3195 s : targets(level)) {
      class_3449 st = level.method_27056().method_28388(pos, s);
      // The lookup result is checked for validity rather than null.
      if (st.method_16657() && isVisited(st.method_34000())) return st;
    }
    return null;
  }

  /** Any target structure at pos, visited or not. */
  @Nullable
  public static class_3449 anyTargetAt(class_3218 level, class_2338 pos) {
    for (class_3195 s : targets(level)) {
      class_3449 st = level.method_27056().method_28388(pos, s);
      if (st.method_16657()) return st;
    }
    return null;
  }

  // ── collaborator population ──

  public static boolean isCollaborator(class_1297 e) {
    return e.method_5752().contains(TAG_COLLAB);
  }

  /** Tags the mob as a classified collaborator and syncs it to clients. */
  public static void makeCollaborator(class_1308 m) {
    m.method_5780(TAG_COLLAB);
    m.method_5780(TAG_CHECKED);
    if (m.method_73183() instanceof class_3218) XenoNetwork.sendCollab(m);
  }

  /** Mobs waiting to be classified on the next level tick. */
  private static final Deque<WeakReference<class_1308>> PENDING = new ArrayDeque<>();
  /** Collaborator bodies to discard on the next level tick. */
  private static final Deque<WeakReference<class_1308>> BURST = new ArrayDeque<>();
  /** Start chunk keys of visited structures awaiting decoration, per dimension. */
  private static final Map<class_5321<class_1937>, Set<Long>> QUEUED = new HashMap<>();

  /** Queues newly joined, not yet classified illagers for classification. */
  public static void join(Events.EntityJoinLevelEvent e) {
    if (e.getLevel().method_8608() || !(e.getEntity() instanceof class_1543 m)) return;
    // Mobs already classified, for example when they rejoin after a reload, are not queued again.
    if (m.method_5752().contains(TAG_CHECKED)) return;
    // A weak reference, so queuing does not keep an unloaded mob alive; tick skips references that
    // have cleared.
    synchronized (PENDING) { PENDING.add(new WeakReference<>(m)); }
  }

  /** Syncs a collaborator to a player that starts tracking it. */
  public static void track(Events.StartTracking e) {
    if (e.getTarget() instanceof class_1308 m && isCollaborator(m)
        && e.getEntity() instanceof class_3222 sp) {
      XenoNetwork.sendCollab(sp, m);
    }
  }

  /** Killing a collaborator bursts a xeno out of it. */
  public static void death(Events.LivingDeathEvent e) {
    if (!(e.getEntity() instanceof class_1308 m) || !(m.method_73183() instanceof class_3218 sl) || !isCollaborator(m)) return;
    burst(sl, m, e.getSource().method_5529() instanceof class_1309 k ? k : null,
          sl.field_9229.method_43057() < STALKER_CHANCE);
  }

  /** Spawns a stalker or flesh spider in the collaborator's place, plays the burst effects and
   *  queues the body for removal on the next tick. Returns the spawned mob, or null if it could
   *  not be created. */
  @Nullable
  public static class_1308 burst(class_3218 sl, class_1308 m, @Nullable class_1309 killer, boolean stalker) {
    class_1308 out = stalker
        ? AlienContent.XENO_STALKER.get().method_5883(sl, class_3730.field_16471)
        : MutantContent.FLESH_SPIDER.get().method_5883(sl, class_3730.field_16471);
    if (out == null) return null;
    out.method_5808(m.method_23317(), m.method_23318(), m.method_23321(), m.method_36454(), 0f);
    out.field_6283 = m.field_6283;
    out.field_6241 = m.field_6241;
    // The spawned mob keeps the persistence of the body it replaces.
    if (m.method_5947()) out.method_5971();
    out.method_5943(sl, sl.method_8404(m.method_24515()), class_3730.field_16468, null);
    if (killer != null && !(killer instanceof class_1657 p && (p.method_68878() || p.method_7325()))) {
      out.method_5980(killer);
    }
    sl.method_30771(out);
    sl.method_65096(new class_2388(class_2398.field_11217, class_2246.field_10541.method_9564()),
                    m.method_23317(), m.method_23318() + 1.0, m.method_23321(), 45, 0.4, 0.6, 0.4, 0.25);
    sl.method_65096(new class_2388(class_2398.field_11217, class_2246.field_10002.method_9564()),
                    m.method_23317(), m.method_23318() + 1.4, m.method_23321(), 25, 0.3, 0.3, 0.3, 0.2);
    sl.method_65096(AlienGadgets.TEAL,
                    m.method_23317(), m.method_23318() + 1.6, m.method_23321(), 12, 0.2, 0.2, 0.2, 0.05);
    sl.method_43128(null, m.method_23317(), m.method_23318(), m.method_23321(),
                    XenoSounds.get("collaborator_transform"),
                    class_3419.field_15251,
                    1.4f, 0.95f + sl.field_9229.method_43057() * 0.10f);
    // A chance to drop an implant.
    if (sl.field_9229.method_43057() < 0.25f) {
      m.method_5706(sl, VisitedContent.IMPLANT.get());
    }
    // The body is discarded one tick later.
    synchronized (BURST) { BURST.add(new WeakReference<>(m)); }
    return out;
  }

  /** Queues visited structure starts in the loaded chunk for decoration. */
  public static void chunkLoad(Events.ChunkLoad e) {
    if (!(e.getLevel() instanceof class_3218 sl) || !(e.getChunk() instanceof class_2818 chunk)) return;
    for (class_3195 s : targets(sl)) {
      class_3449 st = chunk.method_12181(s);
      if (st == null || !st.method_16657() || !isVisited(st.method_34000())) continue;
      long key = st.method_34000().method_8324();
      // Already decorated sites are not queued. The LinkedHashSet also absorbs repeated loads of
      // the same chunk and keeps load order.
      if (Data.get(sl).done.contains(key)) continue;
      synchronized (QUEUED) {
        // Queued per dimension, because tick only handles the queue of its own level.
        QUEUED.computeIfAbsent(sl.method_27983(), k -> new LinkedHashSet<>()).add(key);
      }
    }
  }

  public static void tick(Events.LevelTick e) {
    if (!(e.getLevel() instanceof class_3218 sl)) return;
    // Classify up to 64 queued mobs per tick.
    List<WeakReference<class_1308>> batch = new ArrayList<>();
    synchronized (PENDING) {
      // At most 64 mobs per tick; the rest stay queued for later ticks.
      for (int i = 0; i < 64 && !PENDING.isEmpty(); i++) batch.add(PENDING.poll());
    }
    for (WeakReference<class_1308> ref : batch) {
      var m = ref.get();
      if (m == null || m.method_31481()) continue;
      // A mob of another level goes back in the queue for that level's own tick.
      if (m.method_73183() != sl) { synchronized (PENDING) { PENDING.add(ref); } continue; }
      // Tagged checked whether or not it becomes a collaborator, so join never queues it again.
      m.method_5780(TAG_CHECKED);
      if (visitedAt(sl, m.method_24515()) != null) makeCollaborator(m);
    }
    // Discard the collaborator bodies queued by burst.
    synchronized (BURST) {
      while (!BURST.isEmpty()) {
        var m = BURST.poll().get();
        if (m != null && !m.method_31481()) m.method_31472();
      }
    }
    // Decoration work runs only when this tick counter is a multiple of 20.
    if (sl.method_75260() % 20L != 0L) return;
    Set<Long> q;
    synchronized (QUEUED) {
      q = QUEUED.get(sl.method_27983());
      if (q == null || q.isEmpty()) return;
      // Iterates over a copy, because the loop below removes keys from the live set and
      // chunkLoad may add to it while this loop runs.
      q = new LinkedHashSet<>(q);
    }
    for (long key : q) {
      class_1923 cp = new class_1923(key);
      Data data = Data.get(sl);
      if (data.done.contains(key)) { // already decorated — drop
        synchronized (QUEUED) { QUEUED.get(sl.method_27983()).remove(key); }
        continue;
      }
      // Re-resolve the structure start from the loaded chunk.
      class_3449 st = null;
      for (class_3195 s : targets(sl)) {
        class_2818 c = sl.method_14178().method_21730(cp.field_9181, cp.field_9180);
        // The start chunk is not loaded, so st stays null and the key remains queued.
        if (c == null) break;
        class_3449 found = c.method_12181(s);
        if (found != null && found.method_16657()) { st = found; break; }
      }
      if (st == null) continue;
      class_3341 bb = st.method_14969();
      // Blocks are placed only when every chunk within 3 of the bounding-box centre's chunk is
      // loaded, a 7×7 square. Example: centre at block (100, 64, -40) is chunk (6, -3), so chunks
      // 3..9 by -6..0 must all be loaded. Otherwise the key stays queued and is retried 20 ticks
      // later.
      if (!areaLoaded(sl, bb.method_22874(), 3)) continue;
      decorate(sl, st, bb.method_22874());
      // The key goes into the saved set and the data is marked dirty before it leaves the queue,
      // so a chunk load in between cannot queue the site again.
      data.done.add(key);
      data.method_80();
      synchronized (QUEUED) { QUEUED.get(sl.method_27983()).remove(key); }
      LogUtils.getLogger()
          .info("XENO visited outpost decorated at chunk {} ({})", cp, st.method_16656().method_41618());
    }
  }

  static boolean areaLoaded(class_3218 sl, class_2338 c, int r) {
    // Arithmetic shift floors toward negative infinity, so block -1 maps to chunk -1, not 0.
    int cx = c.method_10263() >> 4, cz = c.method_10260() >> 4;
    for (int x = -r; x <= r; x++)
      for (int z = -r; z <= r; z++)
        if (sl.method_14178().method_21730(cx + x, cz + z) == null) return false;
    return true;
  }

  // ── decoration ──

  static boolean natural(class_2680 s) {
    return s.method_26164(class_3481.field_29822) || s.method_26164(class_3481.field_15466)
        || s.method_27852(class_2246.field_10255) || s.method_27852(class_2246.field_10340)
        || s.method_27852(class_2246.field_10491) || s.method_27852(class_2246.field_10415)
        || s.method_26164(class_3481.field_36265) || s.method_27852(class_2246.field_10115)
        || s.method_27852(class_2246.field_10508) || s.method_27852(class_2246.field_10474)
        || s.method_27852(class_2246.field_27114);
  }

  static int ground(class_3218 sl, int x, int z) {
    // The heightmap gives the first position above the surface; minus one is the surface block
    // itself.
    return sl.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
  }

  static void clearAbove(class_3218 sl, class_2338 p, int h) {
    for (int i = 1; i <= h; i++) {
      class_2338 q = p.method_10086(i);
      class_2680 s = sl.method_8320(q);
      // Air and non-matching blocks are left as they are; only the listed kinds are replaced with
      // air.
      if (s.method_26215()) continue;
      if (s.method_45474() || s.method_26164(class_3481.field_44471) || s.method_26164(class_3481.field_20339)
          || s.method_27852(class_2246.field_10477)) {
        // Flag 2 sends the change to clients without neighbour block updates; the other placements
        // use 3, which includes them.
        sl.method_8652(q, class_2246.field_10124.method_9564(), 2);
      }
    }
  }

  /** First flat 3×3 (y within ±1) of natural ground at radius rmin..rmax from center. */
  @Nullable
  static class_2338 findFlat(class_3218 sl, class_2338 c, int rmin, int rmax, class_5819 r) {
    // A random starting angle, then 16 directions 22.5° apart. Radii grow outward, so the nearest
    // fitting spot wins; rmin..rmax of 6..18 tries up to 208 spots.
    double a0 = r.method_43058() * Math.PI * 2;
    for (int rad = rmin; rad <= rmax; rad++) {
      for (int k = 0; k < 16; k++) {
        double a = a0 + k * Math.PI / 8;
        int x = c.method_10263() + (int) Math.round(Math.cos(a) * rad);
        int z = c.method_10260() + (int) Math.round(Math.sin(a) * rad);
        int y = ground(sl, x, z);
        boolean ok = true;
        for (int dx = -1; dx <= 1 && ok; dx++)
          for (int dz = -1; dz <= 1 && ok; dz++) {
            int yy = ground(sl, x + dx, z + dz);
            // Each of the 9 columns must have its surface within 1 block of the centre column and
            // be natural ground.
            if (Math.abs(yy - y) > 1 || !natural(sl.method_8320(new class_2338(x + dx, yy, z + dz)))) ok = false;
          }
        if (ok) return new class_2338(x, y, z);
      }
    }
    return null;
  }

  /** Stamps a ring-and-spoke crop circle of radius R into grass, dirt and sand around c. */
  static void cropCircle(class_3218 sl, class_2338 c, int R, class_5819 r) {
    class_2680 path = class_2246.field_10194.method_9564();
    class_2680 scorch = AlienContent.REGOLITH.get().method_9564();
    int spokes = 3 + r.method_43048(3);
    double rot = r.method_43058() * Math.PI;
    for (int dx = -R - 1; dx <= R + 1; dx++)
      for (int dz = -R - 1; dz <= R + 1; dz++) {
        double d = Math.sqrt(dx * dx + dz * dz);
        double a = Math.atan2(dz, dx) - rot;
        // Outer ring at R and inner ring at 0.45·R; with R = 6 the inner ring lies near 2.7. The
        // loop bounds of R+1 cover the 0.55 tolerance of the outer ring.
        boolean ring = Math.abs(d - R) < 0.55 || Math.abs(d - R * 0.45) < 0.5; // outer + inner ring
        boolean spoke = d > R * 0.45 && d < R
            && Math.abs(Math.sin(a * spokes)) < 0.12;
        // d < 1.2 covers the centre and its four direct neighbours (d = 1); the diagonal cells (d
        // ≈ 1.41) are left out.
        boolean core = d < 1.2; // the centre is scorched
        if (!ring && !spoke && !core) continue;
        class_2338 p = new class_2338(c.method_10263() + dx, ground(sl, c.method_10263() + dx, c.method_10260() + dz),
                                      c.method_10260() + dz);
        class_2680 s = sl.method_8320(p);
        // Only the listed ground blocks are changed; any other surface block keeps the pattern
        // unbroken there.
        if (s.method_27852(class_2246.field_10219) || s.method_27852(class_2246.field_10566)
            || s.method_27852(class_2246.field_10520) || s.method_27852(class_2246.field_10253)
            || s.method_27852(class_2246.field_10102) || s.method_27852(class_2246.field_10491)) {
          sl.method_8652(p, core ? scorch : path, 3);
          clearAbove(sl, p, 2);
        }
      }
  }

  /** Decorates a visited structure: finds flat natural ground near its center (seeded by the
   *  start chunk) and builds the site there. */
  public static class_2338 decorate(class_3218 sl, class_3449 st, class_2338 center) {
    // Seeded by the start chunk key, so every random draw below repeats for the same site.
    // Reordering or adding draws in decorate, buildSite or cropCircle changes the layout of every
    // site.
    class_5819 r = class_5819.method_43049(st.method_34000().method_8324() ^ 0xA17E4L);
    class_2338 base = findFlat(sl, center, 6, 18, r);
    if (base == null) {
      // No flat spot: fall back to a point beside the structure center.
      base = new class_2338(center.method_10263() + 7, ground(sl, center.method_10263() + 7, center.method_10260()),
                            center.method_10260());
    }
    return buildSite(sl, base, r, center);
  }

  /** Builds the site at base: hull plinth with a conduit mast, loot crate, crop circle, scorch
   *  patches around center and a few probe drones. Returns base. */
  public static class_2338 buildSite(class_3218 sl, class_2338 base, class_5819 r, class_2338 center) {
    class_2680 PLATING = AlienContent.HULL_PLATING.get().method_9564();
    class_2680 TRIM = AlienContent.HULL_TRIM.get().method_9564();

    // Plinth: 3×3 plating with trim corners on hull, sky cleared above.
    for (int dx = -1; dx <= 1; dx++)
      for (int dz = -1; dz <= 1; dz++) {
        class_2338 p = base.method_10069(dx, 0, dz);
        // Plating forms the cross through the centre (5 cells) and trim fills the 4 corners.
        sl.method_8652(p, dx == 0 || dz == 0 ? PLATING : TRIM, 3);
        sl.method_8652(p.method_10074(), AlienContent.HULL.get().method_9564(), 3);
        // Cleared 9 blocks up, which covers the mast and cap at heights 1..7.
        clearAbove(sl, p, 9);
      }

    // Regolith fringe around the plinth.
    for (int dx = -2; dx <= 2; dx++)
      for (int dz = -2; dz <= 2; dz++) {
        // Only the outer ring of the 5×5 square, 16 cells, each getting regolith with chance 2 in
        // 3.
        if (Math.abs(dx) != 2 && Math.abs(dz) != 2) continue;
        class_2338 p = new class_2338(base.method_10263() + dx,
            ground(sl, base.method_10263() + dx, base.method_10260() + dz), base.method_10260() + dz);
        if (natural(sl.method_8320(p)) && r.method_43048(3) > 0) {
          sl.method_8652(p, AlienContent.REGOLITH.get().method_9564(), 3);
        }
      }

    // Ribbed hull on the plinth corners.
    for (int dx = -1; dx <= 1; dx += 2)
      for (int dz = -1; dz <= 1; dz += 2)
        sl.method_8652(base.method_10069(dx, 1, dz), AlienContent.HULL_RIBBED.get().method_9564(), 3);

    // Conduit mast with bars and facing blocks at height 4, antenna and cap on top.
    for (int i = 1; i <= 5; i++) sl.method_8652(base.method_10086(i), AlienContent.CONDUIT.get().method_9564(), 3);
    for (class_2350 d : class_2350.class_2353.field_11062) {
      class_2338 barsPos = base.method_10086(4).method_10093(d);
      class_2680 bars = class_2246.field_10576.method_9564();
      // connect the bars back toward the mast
      class_2746 side;
      // Uses the opposite direction, so the bars' connection faces back toward the mast.
      switch (d.method_10153()) {
        case field_11043: side = class_2389.field_10905; break;
        case field_11035: side = class_2389.field_10904; break;
        case field_11034: side = class_2389.field_10907; break;
        default: side = class_2389.field_10903; break;
      }
      sl.method_8652(barsPos, bars.method_11657(side, true), 3);
      sl.method_8652(base.method_10086(4).method_10079(d, 2),
          class_2246.field_10455.method_9564().method_11657(class_5551.field_10927, d), 3);
    }
    sl.method_8652(base.method_10086(6), VisitedContent.ANTENNA.get().method_9564(), 3);
    sl.method_8652(base.method_10086(7), class_2246.field_27171.method_9564(), 3);

    // Loot crate beside the mast, on plating if the ground below can't hold it.
    class_2338 crate = base.method_10069(2, 1, 0);
    // The crate sits 2 blocks out, on the fringe ring, where the block below may be lower ground
    // or a non-solid top.
    if (!sl.method_8320(crate.method_10074()).method_26206(sl, crate.method_10074(), class_2350.field_11036)) {
      sl.method_8652(crate.method_10074(), PLATING, 3);
    }
    sl.method_8652(crate, VisitedContent.CRATE.get().method_9564(), 3);
    // The loot table is set only when the placed block yields this block-entity type.
    if (sl.method_8321(crate) instanceof AlienCrateBlockEntity ce)
        ce.method_54867(class_5321.method_29179(class_7924.field_50079, Xenofall.id("chests/alien_crate")),
            r.method_43055());

    // Crop circle further out.
    class_2338 circle = findFlat(sl, center, 14, 26, r);
    if (circle != null) cropCircle(sl, circle, 5 + r.method_43048(3), r);

    // Scorch patches of coarse dirt and regolith around the structure center.
    for (int k = 0; k < 4 + r.method_43048(3); k++) {
      double a = r.method_43058() * Math.PI * 2;
      // Patch centres lie 6 to 20 blocks from the structure centre.
      double d = 6.0 + r.method_43058() * 14.0;
      int x = center.method_10263() + (int) (Math.cos(a) * d), z = center.method_10260() + (int) (Math.sin(a) * d);
      for (int dx = -2; dx <= 2; dx++)
        for (int dz = -2; dz <= 2; dz++) {
          // The radius-squared limit is redrawn per cell, between 4 and 6, which roughens the
          // patch edges.
          if (dx * dx + dz * dz > 4 + r.method_43048(3)) continue;
          class_2338 p = new class_2338(x + dx, ground(sl, x + dx, z + dz), z + dz);
          if (natural(sl.method_8320(p))) {
            sl.method_8652(p, r.method_43048(3) == 0 ? class_2246.field_10253.method_9564()
                                                     : AlienContent.REGOLITH.get().method_9564(), 3);
            clearAbove(sl, p, 2);
          }
        }
    }

    // Persistent probe drones hovering over the mast.
    int n = 2 + r.method_43048(2);
    for (int k = 0; k < n; k++) {
      ProbeDroneEntity d = AlienContent.PROBE_DRONE.get().method_5883(sl, class_3730.field_16471);
      if (d == null) continue;
      // With n up to 3 the drones spread along x at offsets -2, 0 and +2, rising 1 block each from
      // 4.5 up, 2 blocks toward -z.
      d.method_5808(base.method_10263() + 0.5 + (k - 1) * 2, base.method_10264() + 4.5 + k,
                    base.method_10260() + 0.5 - 2.0, r.method_43057() * 360.0f, 0f);
      d.method_5971();
      d.setHome(base.method_10086(3));
      d.method_5780(TAG_DRONE);
      sl.method_8649(d);
    }
    return base;
  }

  public static final class Data extends class_18 {
    final Set<Long> done = new HashSet<>();
    static final Codec<Data> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.LONG.listOf().optionalFieldOf("done", List.of()).forGetter(d -> new ArrayList<>(d.done))
    ).apply(i, l -> { var d = new Data(); d.done.addAll(l); return d; }));
    /**
     * This id names the saved data entry, so renaming it loses the record of decorated sites.
     */
    static final class_10741<Data> TYPE = new class_10741<>("xenofall_visited_outposts", Data::new, CODEC, null);
    static Data get(class_3218 sl) {
      return sl.method_17983().method_17924(TYPE);
    }
    public static boolean isDone(class_3218 sl, class_1923 cp) {
      return get(sl).done.contains(cp.method_8324());
    }
  }
}
