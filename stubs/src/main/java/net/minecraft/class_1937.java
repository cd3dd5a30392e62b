// Stand-in for Minecraft's World (class_1937): a flat world holding blocks, block entities, entities and time.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(
        class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));
    // Host hook: receives "sound ..." and "event ..." lines.
    public static Consumer<String> LOG = s -> {};
    public final class_5819 field_9229 = class_5819.method_43047();
    public final List<class_1297> entities = new ArrayList<>();
    public final Environment environment = new Environment();
    // Host-visible count of particles spawned or added, and of spawn calls before the client's cut.
    public int particles, emitted;
    final Map<Long, class_2680> blocks = new HashMap<>();
    final Map<Long, class_2586> blockEntities = new HashMap<>();
    final class_8109 damageSources = new class_8109();
    final class_5455 registries = new class_5455();
    final boolean client;
    long time;
    int top = 64;

    public class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public long method_75260() { return time; }

    public Environment method_75728() { return environment; }

    public class_5321<class_1937> method_27983() { return field_25179; }

    public class_8109 method_48963() { return damageSources; }

    public class_5455 method_30349() { return registries; }

    @Override
    public int method_31607() { return -64; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos.method_10063());
        if (s != null) return s;
        int y = pos.y;
        return (y == 59 ? class_2246.field_9987 : y == 60 || y == 61 ? class_2246.field_10340 : y == 62 ? class_2246.field_10566
            : y == 63 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10063()); }

    /**
     * Flags are ignored here; Minecraft uses them to pick neighbor updates and client syncing, and
     * neither happens in this stub.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        long k = pos.method_10063();
        blocks.put(k, state);
        top = Math.max(top, pos.y + 1);
        class_2586 be = old.getBlock() != state.getBlock() ? blockEntities.remove(k) : null;
        if (be != null) be.onBlockReplaced(pos, old);
        if (state.getBlock() instanceof class_2343 p && !blockEntities.containsKey(k)) {
            be = p.method_10123(pos, state);
            be.world = this;
            blockEntities.put(k, be);
        }
        return true;
    }

    /**
     * This always leaves air, where Minecraft puts back the block's fluid, so a waterlogged block
     * becomes water there.
     */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        class_2680 s = method_8320(pos);
        if (s.method_26215()) return false;
        method_20290(2001, pos, class_2248.method_9507(s));
        if (drop && this instanceof class_3218 w) s.getBlock().method_9565(s, w, pos, class_1799.field_8037, true);
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Any non-air block above hides the sky here, up to the highest block set; Minecraft goes by
     * sky light, which passes through glass.
     */
    @Override
    public boolean method_8311(class_2338 pos) {
        for (int y = pos.y; y < top; y++) if (!method_8320(new class_2338(pos.x, y, pos.z)).method_26215()) return false;
        return true;
    }

    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = top - 1; y >= method_31607(); y--) if (type.test(this, new class_2338(x, y, z))) return y + 1;
        return method_31607();
    }

    /**
     * This always adds the entity and returns true; Minecraft's server world refuses a removed
     * entity or a duplicate UUID.
     */
    @Override
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    @Override
    public List<class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_1657 p) out.add(p);
        return out;
    }

    // On the client only a sound the player makes is heard, as in Minecraft (the server sends the rest).
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        if (!method_8608() || except != null) LOG.accept(String.format("sound %s @ %.1f %.1f %.1f", sound.id(), x, y, z));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, category, volume, pitch);
    }

    public void method_20290(int event, class_2338 pos, int data) { LOG.accept("event " + event + " @ " + pos.method_23854()); }

    // On the client, as the world renderer does: none on the minimal setting or beyond 32 blocks of the camera.
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        emitted++;
        class_310 mc = class_310.method_1551();
        if (client && (mc.field_1690.method_42475().method_41753() == class_4066.field_18199
                || mc.field_1773.method_19418().method_71156().method_1025(new class_243(x, y, z)) > 32 * 32)) return;
        particles++;
    }

    /**
     * This is a fresh difficulty whatever the position; Minecraft's depends on the world
     * difficulty, the time of day, the moon phase and the chunk's inhabited time.
     */
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    // Stand-in for the world's environment attribute access; the overworld lets monsters burn.
    public static final class Environment {
        public final Map<class_12206, Object> values = new HashMap<>(Map.of(class_12206.field_64335, true));

        public Object method_75695(class_12206 attribute, class_243 pos) { return values.get(attribute); }
    }
}
