// Stand-in for Minecraft's ServerWorld (class_3218): the host's overworld; tick() and chunk loading fire the Fabric events.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 implements class_5281 {
    final class_3215 chunkManager = new class_3215();
    final class_26 persistentStates = new class_26();
    final class_1928 gameRules = new class_1928();
    final class_5138 structureAccessor = new class_5138(this);
    final class_3485 templates = new class_3485();
    final class_5321<class_1937> dimension;

    public class_3218() { this(field_25179); }

    // Host: a server world of another dimension (e.g. the nether), for the mod's overworld checks.
    public class_3218(class_5321<class_1937> dimension) {
        super(false);
        this.dimension = dimension;
    }

    @Override
    public class_5321<class_1937> method_27983() { return dimension; }

    @Override
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public void method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles += Math.max(count, 1);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p && predicate.test(p)) out.add(p);
        return out;
    }

    public class_3215 method_14178() { return chunkManager; }

    public class_26 method_17983() { return persistentStates; }

    public class_1928 method_64395() { return gameRules; }

    public class_5138 method_27056() { return structureAccessor; }

    public class_3485 method_14183() { return templates; }

    // Host: one server tick.
    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }

    // Host/worldgen: the chunk at (cx, cz), created if needed but not loaded.
    public class_2818 chunk(int cx, int cz) {
        return chunkManager.chunks.computeIfAbsent(class_1923.method_8331(cx, cz), k -> new class_2818());
    }

    // Host: loads the chunk (once), firing CHUNK_LOAD.
    public class_2818 loadChunk(int cx, int cz) {
        class_2818 c = chunk(cx, cz);
        if (!c.loaded) {
            c.loaded = true;
            ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(this, c);
        }
        return c;
    }

    // Host: saves the world and opens it again: persistent states through their codecs, block entities, entities (not players) and
    // structure pieces through write and read; chunks unload.
    public void saveAndLoad() {
        persistentStates.save();
        List<class_1297> old = new ArrayList<>(entities);
        entities.clear();
        for (class_1297 e : old) {
            if (e instanceof class_3222) entities.add(e);
            else if (!e.method_31481()) method_8649(load(e));
        }
        class_6625 context = new class_6625(templates);
        for (class_2818 c : chunkManager.chunks.values())
            c.starts.replaceAll((s, st) -> new class_3449(s, st.pos, st.children.stream().map(p -> p.type.load(context, p.toNbt(context))).toList()));
        blockEntities.replaceAll((k, be) -> {
            class_2487 nbt = new class_2487();
            be.method_11007(new class_11372(nbt));
            class_2680 state = method_8320(be.pos);
            class_2586 loaded = ((class_2343) state.getBlock()).method_10123(be.pos, state);
            loaded.world = this;
            loaded.method_11014(new class_11368(nbt));
            return loaded;
        });
        chunkManager.chunks.values().forEach(c -> c.loaded = false);
    }

    // Host: the entity written through its write view and read back through its read view into a new one of its type, with its id.
    private class_1297 load(class_1297 e) {
        class_2487 nbt = new class_2487();
        e.method_5652(new class_11372(nbt));
        class_1297.mirrorId = (Integer) nbt.map.get("Id");
        try {
            class_1297 loaded = ((class_1299<?>) nbt.map.get("Type")).method_5883(this, class_3730.field_16468);
            loaded.method_5749(new class_11368(nbt));
            return loaded;
        } finally {
            class_1297.mirrorId = -1;
        }
    }
}
