// Stand-in for the Minecraft server and client host: a console that runs typed commands and player actions.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.MapCodec;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.*;
import software.bernie.geckolib.animatable.GeoEntity;

public final class Console {
    private static final String[] RESULTS = {"SUCCESS", "CONSUME", "PASS", "FAIL"}, DIRS = {"down", "up", "north", "south", "west", "east"};
    private static final ArgumentType<Double> NUM = w -> {
        try {
            return Double.parseDouble(w);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid number '" + w + "'");
        }
    };
    static boolean echo;
    public final class_3218 world;
    public final class_1937 client = new class_1937(true) {};
    public final class_3222 player;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<String> out = new ArrayList<>();
    private final Map<class_1297, class_1297> mirrors = new LinkedHashMap<>();
    private final Set<class_1297> tracked = Collections.newSetFromMap(new IdentityHashMap<>());
    private int particlesSeen;

    public Console() {
        try {
            if (Loader.boot() != Console.class.getClassLoader()) throw new IllegalStateException("Console must be loaded through Loader.boot()");
            for (Class<?> c : List.of(class_2246.class, class_3417.class, class_2398.class, class_1294.class)) Class.forName(c.getName(), true, c.getClassLoader());
            Map<String, String> lang = new HashMap<>();
            for (Path p : resources("assets", "assets/*/lang/en_us.json").values())
                JsonParser.parseString(Files.readString(p)).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
            class_2561.LANG = k -> lang.getOrDefault(k, k);
            class_3222.CHAT = (m, overlay) -> print((overlay ? "[actionbar] " : "") + m.getString());
            class_1937.LOG = this::print;
            GeoEntity.CLIENT.set(mirrors::get);
            class_3213.CHANGED = b -> print(String.format("[bossbar] %s %.0f%% %s %s players=%d%s", b.name.getString(), b.percent * 100,
                    b.color, b.style, b.method_14092().size(), b.visible ? "" : " hidden"));
            vanillaCommands();
            CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
            // A new world: ids start over and the previous console's client has left.
            class_1297.nextId = 0;
            ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());
            world = new class_3218();
            loadStructures();
            loadFeatures();
            player = new class_3222(world, "Player");
            player.method_5808(0, 64, 0, 0, 0);
            world.method_8649(player);
            loadAround();
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
    }

    public class_2168 source(class_1297 who, int level) {
        return new class_2168(world, who.method_73189(), level, t -> print(t.getString()), t -> print("error: " + t.getString()));
    }

    public class_1297 entity(int id) {
        for (class_1297 e : world.entities) if (e.method_5628() == id) return e;
        return null;
    }

    public class_1297 clientEntity(int id) {
        for (class_1297 e : client.entities) if (e.method_5628() == id) return e;
        return null;
    }

    public List<String> line(String input) {
        int start = out.size();
        String in = input.trim();
        try {
            if (in.startsWith("/")) dispatcher.execute(in.substring(1), source(player, 4));
            else if (!in.isEmpty() && !in.startsWith("#")) action(in.split(" +"));
        } catch (CommandSyntaxException e) {
            print("error: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            print("error: " + e);
        }
        return new ArrayList<>(out.subList(start, out.size()));
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
            // Start-tracking fires once per entity, on the first tick it lies within the fixed 64
            // * 64 bound of the player, and the entity then stays in tracked until it is removed,
            // with no stop event when it moves away; Minecraft's tracking range depends on the
            // entity type and view distance.
            for (class_1297 e : new ArrayList<>(world.entities))
                if (e != player && !e.method_31481() && e.method_5858(player) <= 64 * 64 && tracked.add(e))
                    EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(e, player);
            tracked.removeIf(class_1297::method_31481);
            mirrors.entrySet().removeIf(m -> {
                if (!m.getKey().method_31481()) return false;
                m.getValue().method_31472();
                client.entities.remove(m.getValue());
                return true;
            });
            class_310.method_1551().field_1773.method_19418().setPos(player.method_33571());
            for (class_1297 c : new ArrayList<>(client.entities)) c.method_5773();
            // The client world gets its entities by direct copying instead of Minecraft's spawn
            // and update packets: each server entity other than a player gets a twin created in
            // client with mirrorId set to its id, and sync overwrites the twin from the server
            // entity every tick.
            for (class_1297 e : world.entities) {
                class_1297 c = mirrors.get(e);
                if (c == null && !(e instanceof class_3222)) {
                    class_1297.mirrorId = e.method_5628();
                    try {
                        c = e.method_5864().method_5883(client, class_3730.field_16468);
                    } finally {
                        class_1297.mirrorId = -1;
                    }
                    if (c == null) continue;
                    c.method_5808(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455());
                    mirrors.put(e, c);
                    client.method_8649(c);
                }
                if (c != null) sync(e, c);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        // The mod's log lines show even under mvn -q, which sets slf4j-simple's default level to error.
        System.setProperty("org.slf4j.simpleLogger.log.com.leo.xenofall", "info");
        ClassLoader l = Loader.boot();
        if (Console.class.getClassLoader() != l) {
            l.loadClass(Console.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        echo = true;
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String s; (s = in.readLine()) != null; ) {
            System.out.println("> " + s);
            console.line(s);
        }
    }

    private void print(String s) {
        out.add(s);
        if (echo) System.out.println(s);
    }

    private void sync(class_1297 s, class_1297 c) {
        c.method_5814(s.method_23317(), s.method_23318(), s.method_23321());
        c.method_36456(s.method_36454());
        c.method_36457(s.method_36455());
        c.method_18799(s.method_18798());
        c.method_5660(s.method_5715());
        if (c.method_18376() != s.method_18376()) c.method_18380(s.method_18376());
        c.method_5665(s.method_5797());
        c.method_5752().clear();
        c.method_5752().addAll(s.method_5752());
        Map<Object, Object> to = field(field(c, class_1297.class, "field_6011"), class_2945.class, "values");
        to.putAll(field(field(s, class_1297.class, "field_6011"), class_2945.class, "values"));
        if (s instanceof class_1309 a && c instanceof class_1309 b) {
            b.method_6033(a.method_6032());
            b.field_6283 = a.field_6283;
            b.field_6241 = a.field_6241;
            b.field_6235 = a.field_6235;
            b.field_6213 = a.field_6213;
            b.field_6252 = a.field_6252;
            for (class_1304 slot : class_1304.values()) b.method_5673(slot, a.method_6118(slot));
        }
    }

    private void loadAround() {
        int cx = player.method_31477() >> 4, cz = player.method_31479() >> 4;
        // Loads a fixed 9 by 9 square of chunks (offsets -4 to 4) around the player, where
        // Minecraft loads chunks by view distance.
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) world.loadChunk(cx + x, cz + z);
    }

    private static RequiredArgumentBuilder<class_2168, Double> xyz(Command<class_2168> then) {
        return class_2170.method_9244("x", NUM).then(class_2170.method_9244("y", NUM).then(class_2170.method_9244("z", NUM).executes(then)));
    }

    private static class_243 at(CommandContext<class_2168> c) {
        return new class_243(c.getArgument("x", Double.class), c.getArgument("y", Double.class), c.getArgument("z", Double.class));
    }

    private static <T> T lookup(class_2378<T> registry, class_5321<class_2378<T>> key, String id, String what) throws CommandSyntaxException {
        Optional<class_6880.class_6883<T>> ref = registry.method_46746(class_5321.method_29179(key, class_2960.method_60654(id)));
        return ref.orElseThrow(() -> new CommandSyntaxException("Unknown " + what + ": " + id)).comp_349();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String id(class_2378 registry, Object value) {
        class_6880 ref = registry.method_47983(value);
        return ref == null ? "?" : ((class_6880.class_6883) ref).method_40237().method_29177().toString();
    }

    /**
     * A few commands with narrower syntax than Minecraft's: there are no target selectors, so
     * give, tp and gamemode act on the one player, summon takes a bare id word and an optional x y
     * z, kill takes a numeric entity id, and gamemode knows creative and survival only.
     */
    private void vanillaCommands() {
        dispatcher.register(class_2170.method_9247("summon").then(class_2170.method_9244("entity", StringArgumentType.word())
                .executes(c -> summon(c, player.method_73189())).then(xyz(c -> summon(c, at(c))))));
        dispatcher.register(class_2170.method_9247("give").then(class_2170.method_9244("item", StringArgumentType.word())
                .executes(c -> give(c, 1)).then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 6400))
                        .executes(c -> give(c, IntegerArgumentType.getInteger(c, "count"))))));
        dispatcher.register(class_2170.method_9247("setblock").then(class_2170.method_9244("x", NUM).then(class_2170.method_9244("y", NUM)
                .then(class_2170.method_9244("z", NUM).then(class_2170.method_9244("block", StringArgumentType.word()).executes(c -> {
                    class_2338 pos = class_2338.method_49638(at(c));
                    world.method_8652(pos, lookup(class_7923.field_41175, class_7924.field_41254, StringArgumentType.getString(c, "block"), "block").method_9564(), 3);
                    c.getSource().method_9226(() -> class_2561.method_43470("Changed the block at " + pos.method_23854()), false);
                    return 1;
                }))))));
        dispatcher.register(class_2170.method_9247("tp").then(xyz(c -> {
            class_243 p = at(c);
            player.method_5808(p.field_1352, p.field_1351, p.field_1350, player.method_36454(), player.method_36455());
            loadAround();
            c.getSource().method_9226(() -> class_2561.method_43470(String.format("Teleported Player to %.1f %.1f %.1f", p.field_1352, p.field_1351, p.field_1350)), false);
            return 1;
        })));
        dispatcher.register(class_2170.method_9247("kill").then(class_2170.method_9244("id", IntegerArgumentType.integer(0, Integer.MAX_VALUE)).executes(c -> {
            class_1297 e = ref("@" + IntegerArgumentType.getInteger(c, "id"));
            e.method_5768(world);
            c.getSource().method_9226(() -> class_2561.method_43470("Killed #" + e.method_5628()), false);
            return 1;
        })));
        for (String mode : List.of("creative", "survival"))
            dispatcher.register(class_2170.method_9247("gamemode").then(class_2170.method_9247(mode).executes(c -> {
                player.method_7336(mode.equals("creative") ? class_1934.field_9220 : class_1934.field_9215);
                c.getSource().method_9226(() -> class_2561.method_43470("Set own game mode to " + mode), false);
                return 1;
            })));
        // Runs n ticks at once, unlike Minecraft's /tick, which controls the tick rate through
        // subcommands such as step.
        dispatcher.register(class_2170.method_9247("tick").then(class_2170.method_9244("n", IntegerArgumentType.integer(1, 1000000)).executes(c -> {
            tick(IntegerArgumentType.getInteger(c, "n"));
            c.getSource().method_9226(() -> class_2561.method_43470("Ticked " + IntegerArgumentType.getInteger(c, "n")), false);
            return 1;
        })));
        dispatcher.register(class_2170.method_9247("place").then(class_2170.method_9247("structure").then(class_2170.method_9244("id", StringArgumentType.word())
                .executes(c -> place(c, player.method_24515())).then(xyz(c -> place(c, class_2338.method_49638(at(c))))))));
    }

    private int summon(CommandContext<class_2168> c, class_243 p) throws CommandSyntaxException {
        String id = StringArgumentType.getString(c, "entity");
        class_1297 e = lookup(class_7923.field_41177, class_7924.field_41266, id, "entity").method_5883(world, class_3730.field_16468);
        if (e == null) throw new CommandSyntaxException("Cannot summon " + id);
        e.method_5808(p.field_1352, p.field_1351, p.field_1350, 0, 0);
        if (e instanceof class_1308 m) m.method_5943(world, world.method_8404(e.method_24515()), class_3730.field_16468, null);
        world.method_8649(e);
        c.getSource().method_9226(() -> class_2561.method_43470("Summoned " + id(class_7923.field_41177, e.method_5864()) + " #" + e.method_5628()), false);
        return 1;
    }

    private int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        class_1792 item = lookup(class_7923.field_41178, class_7924.field_41197, StringArgumentType.getString(c, "item"), "item");
        class_1661 inv = player.method_31548();
        // Overwrites the selected slot with a new stack, where Minecraft's /give inserts into the
        // inventory and drops what does not fit.
        inv.main[inv.selected] = new class_1799(item, count);
        c.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " " + id(class_7923.field_41178, item)), false);
        return 1;
    }

    private int place(CommandContext<class_2168> c, class_2338 pos) throws CommandSyntaxException {
        String id = StringArgumentType.getString(c, "id");
        class_3195 structure = lookup(world.method_30349().method_30530(class_7924.field_41246), class_7924.field_41246, id, "structure");
        class_1923 cp = new class_1923(pos);
        class_2794 gen = world.method_14178().method_12129();
        class_3449 start = structure.createStart(new class_3195.class_7149(gen, new class_7138(), world.method_14183(), world.field_9229, cp, world));
        if (!start.method_16657()) throw new CommandSyntaxException("Structure " + id + " did not generate at chunk " + cp);
        class_2818 chunk = world.chunk(cp.field_9181, cp.field_9180);
        chunk.method_12184(structure, start);
        class_3341 box = start.method_14969();
        start.place(world, world.method_27056(), gen, world.field_9229, box, cp);
        if (world.method_14178().method_21730(cp.field_9181, cp.field_9180) != null) ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(world, chunk);
        else world.loadChunk(cp.field_9181, cp.field_9180);
        c.getSource().method_9226(() -> class_2561.method_43470(String.format("Placed %s at chunk %s, box %d %d %d to %d %d %d", id, cp,
                box.method_35415(), box.method_35416(), box.method_35417(), box.method_35418(), box.method_35419(), box.method_35420())), false);
        return 1;
    }

    private void action(String[] w) throws CommandSyntaxException {
        class_1799 held = player.method_6118(class_1304.field_6173);
        class_1268 hand = class_1268.field_5808;
        switch (w[0] + "/" + w.length) {
            case "use/1" -> result(held.method_7960() || player.method_7357().method_7904(held) ? class_1269.field_5811 : held.getItem().method_7836(world, player, hand));
            case "use/2" -> {
                if (!(ref(w[1]) instanceof class_1309 target)) throw new CommandSyntaxException("Not a living entity: " + w[1]);
                result(held.method_7960() ? class_1269.field_5811 : held.getItem().method_7847(held, player, target, hand));
            }
            case "use/4" -> {
                class_2338 pos = pos(w, 1);
                class_2680 state = world.method_8320(pos);
                player.field_7512 = null;
                // A sneaking player with an item in hand skips the block's use.
                class_1269 r = player.method_5715() && !held.method_7960() ? class_1269.field_5811 : state.getBlock().method_55766(state, world, pos, player, new class_3965(class_239.class_240.field_1332, class_243.method_24953(pos)));
                if (r == class_1269.field_5811 && !held.method_7960()) r = held.getItem().method_7884(new class_1838(player, hand, pos, class_2350.field_11036));
                result(r);
                if (player.field_7512 instanceof class_1707 g) {
                    StringBuilder b = new StringBuilder("[screen] " + (world.method_8321(pos) instanceof class_3908 f ? f.method_5476().getString() : "") + ", " + g.rows * 9 + " slots:");
                    for (int i = 0; i < g.rows * 9; i++) {
                        class_1799 s = g.inventory.method_5438(i);
                        if (!s.method_7960()) b.append(' ').append(i).append('=').append(s.getCount()).append(' ').append(id(class_7923.field_41178, s.getItem()));
                    }
                    print(b.toString());
                }
            }
            case "attack/2" -> {
                class_1297 target = ref(w[1]);
                player.method_7324(target);
                print("attacked #" + target.method_5628() + (target instanceof class_1309 l ? String.format(" (health %.1f/%.1f)", l.method_6032(), l.method_6063()) : ""));
            }
            case "break/4" -> {
                class_2338 pos = pos(w, 1);
                class_2680 state = world.method_8320(pos);
                boolean creative = player.method_68878();
                if (state.method_26214(world, pos) < 0 && !creative) print("cannot break " + state(state));
                else if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, world.method_8321(pos))) print("break stopped");
                else print(world.method_8651(pos, !creative, player) ? "broke " + state(state) : "nothing to break");
            }
            case "sneak/2" -> {
                if (!w[1].equals("on") && !w[1].equals("off")) throw new CommandSyntaxException("usage: sneak on|off");
                player.method_5660(w[1].equals("on"));
                print("sneaking " + w[1]);
            }
            case "look/3" -> {
                player.method_36456((float) num(w[1]));
                player.method_36457((float) num(w[2]));
                player.field_6241 = player.method_36454();
                print(String.format("looking %.1f %.1f", player.method_36454(), player.method_36455()));
            }
            case "tooltip/1" -> {
                if (held.method_7960()) throw new CommandSyntaxException("Nothing in hand");
                List<class_2561> lines = new ArrayList<>();
                held.getItem().method_67187(held, class_1792.class_9635.DEFAULT, class_10712.DEFAULT, lines::add, class_1836.BASIC);
                print(class_2561.LANG.apply(held.getItem().method_7876()));
                lines.forEach(t -> print("  " + t.getString()));
                class_8051 worn = held.getItem().settings.armorType;
                if (!held.getItem().settings.modifiers.isEmpty()) print("  When " + (worn == null ? "in main hand" : "worn as " + worn.method_48400()) + ": "
                        + held.getItem().settings.modifiers.stream().map(m -> String.format("+%s %s", new java.text.DecimalFormat("#.##").format(m.getValue().comp_2449()),
                        ((class_6880.class_6883<?>) m.getKey()).method_40237().method_29177().method_12832())).collect(Collectors.joining(", ")));
            }
            case "food/2" -> {
                int food = (int) num(w[1]);
                if (food < 0 || food > 20) throw new CommandSyntaxException("Food level 0-20 expected, found " + w[1]);
                player.foodLevel = food;
                print("food " + food);
            }
            case "creative/1" -> {
                Map<class_2960, class_6880.class_6883<class_1761>> tabs = field(class_7923.field_44687, class_2378.class, "byId");
                tabs.values().forEach(t -> {
                    print("[tab] " + t.comp_349().displayName.getString());
                    t.comp_349().entries().forEach(s -> print("  " + id(class_7923.field_41178, s.getItem())));
                });
            }
            case "select/2" -> {
                int slot = (int) num(w[1]);
                if (slot < 0 || slot > 8) throw new CommandSyntaxException("Hotbar slot 0-8 expected, found " + w[1]);
                player.method_31548().selected = slot;
                print("selected slot " + slot);
            }
            case "inventory/1" -> {
                class_1661 inv = player.method_31548();
                for (int i = 0; i < inv.main.length; i++) {
                    class_1799 s = inv.main[i];
                    if (!s.method_7960() || i == inv.selected) print((i == inv.selected ? "*" : " ") + i + ": " + (s.method_7960() ? "empty"
                            : s.getCount() + " " + id(class_7923.field_41178, s.getItem()) + (s.getDamage() > 0 ? " damage " + s.getDamage() : "")));
                }
            }
            case "block/4" -> {
                class_2338 pos = pos(w, 1);
                print(state(world.method_8320(pos)) + (world.method_8321(pos) != null ? " +block entity" : ""));
            }
            case "entities/1", "entities/2" -> {
                double r = w.length > 1 ? num(w[1]) : 64;
                for (class_1297 e : world.entities) {
                    if (e.method_31481() || e.method_5858(player) > r * r) continue;
                    StringBuilder b = new StringBuilder(String.format("#%d %s %.1f %.1f %.1f", e.method_5628(), id(class_7923.field_41177, e.method_5864()),
                            e.method_23317(), e.method_23318(), e.method_23321()));
                    if (e instanceof class_1309 l) b.append(String.format(" health %.1f/%.1f", l.method_6032(), l.method_6063()));
                    if (e instanceof class_1657 p) b.append(String.format(" food %d saturation %.1f", p.foodLevel, p.saturation));
                    if (e.method_20802() > 0) b.append(" fire ").append(e.method_20802()).append('t');
                    Map<?, class_1293> fx = e instanceof class_1309 ? field(e, class_1309.class, "effects") : Map.of();
                    if (!fx.isEmpty()) b.append(fx.values().stream().map(x -> ((class_6880.class_6883<?>) x.method_5579()).method_40237().method_29177().method_12832()
                            + " " + x.method_5578() + " " + x.method_5584() + "t").collect(Collectors.joining(", ", " effects [", "]")));
                    if (!e.method_5752().isEmpty()) b.append(" tags ").append(new TreeSet<>(e.method_5752()));
                    if (e instanceof class_1308 m && m.method_5968() != null) b.append(" target #").append(m.method_5968().method_5628());
                    print(b.toString());
                }
            }
            case "reload/1" -> {
                // Each tracked entity gets method_5742 with the player and tracked is emptied
                // before the save and load; the client twins are kept and re-keyed to the loaded
                // entity with the same id, or left on the old entity when none is found.
                tracked.forEach(e -> e.method_5742(player));
                tracked.clear();
                world.saveAndLoad();
                Map<class_1297, class_1297> was = new LinkedHashMap<>(mirrors);
                mirrors.clear();
                was.forEach((e, m) -> mirrors.put(Objects.requireNonNullElse(entity(e.method_5628()), e), m));
                loadAround();
                print("saved and loaded the world");
            }
            case "render/1" -> {
                for (class_1297 e : client.entities) {
                    if (e.method_5858(player) > 32 * 32) continue;
                    String frame = class_5619.renderFrame(e, 1f);
                    if (frame != null) print("#" + e.method_5628() + " " + id(class_7923.field_41177, e.method_5864()) + ": " + frame);
                }
                print("particles: " + (client.particles - particlesSeen));
                particlesSeen = client.particles;
            }
            case "disconnect/1" -> {
                // Empties the client side only; the server keeps the player, and the next tick
                // rebuilds a twin for every server entity and starts tracking again, whereas a
                // Minecraft client stays out until it reconnects.
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());
                client.entities.clear();
                mirrors.clear();
                tracked.clear();
                print("disconnected; rejoins on the next tick");
            }
            default -> throw new CommandSyntaxException("Unknown or malformed action: " + String.join(" ", w)
                    + " (use [x y z|@id], attack @id, break x y z, sneak on|off, look yaw pitch, select slot, food level, tooltip, inventory, creative, block x y z, entities [radius], render, reload, disconnect, /command)");
        }
    }

    private void result(class_1269 r) {
        print("-> " + RESULTS[r.ordinal()]);
    }

    private class_1297 ref(String s) throws CommandSyntaxException {
        if (!s.startsWith("@")) throw new CommandSyntaxException("Expected @<entity id>, found " + s);
        class_1297 e = entity((int) num(s.substring(1)));
        if (e == null) throw new CommandSyntaxException("No entity " + s);
        return e;
    }

    private static double num(String s) throws CommandSyntaxException { return NUM.parse(s); }

    private static class_2338 pos(String[] w, int i) throws CommandSyntaxException {
        return class_2338.method_49637(num(w[i]), num(w[i + 1]), num(w[i + 2]));
    }

    private static String state(class_2680 s) {
        Map<class_2769<?>, Comparable<?>> values = field(s, class_2688.class, "values");
        String id = id(class_7923.field_41175, s.getBlock());
        return values.isEmpty() ? id : id + values.entrySet().stream().map(e -> e.getKey().name + "="
                + (e.getValue() instanceof class_2350 d ? DIRS[d.ordinal()] : e.getValue())).collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, Class<?> owner, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Path> resources(String root, String glob) throws Exception {
        Map<String, Path> found = new TreeMap<>();
        PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + glob);
        for (URL u : Collections.list(Console.class.getClassLoader().getResources(root))) {
            if (!u.getProtocol().equals("file")) continue;
            Path base = Path.of(u.toURI()).getParent();
            try (Stream<Path> s = Files.walk(base.resolve(root))) {
                s.filter(p -> m.matches(base.relativize(p))).forEach(p -> found.putIfAbsent(base.relativize(p).toString(), p));
            }
        }
        return found;
    }

    private void loadFeatures() throws Exception {
        Map<String, Path> configured = resources("data", "data/*/worldgen/configured_feature/**.json");
        class_2378<class_6796> placed = world.method_30349().method_30530(class_7924.field_41245);
        for (Map.Entry<String, Path> f : resources("data", "data/*/worldgen/placed_feature/**.json").entrySet()) {
            String[] parts = f.getKey().split("/", 5);
            class_2960 feature = class_2960.method_60654(JsonParser.parseString(Files.readString(f.getValue())).getAsJsonObject().get("feature").getAsString());
            if (!configured.containsKey("data/" + feature.method_12836() + "/worldgen/configured_feature/" + feature.method_12832() + ".json"))
                throw new IllegalStateException(f.getKey() + ": unknown configured feature " + feature);
            // Registers an empty placed feature and checks only that its configured feature file
            // exists, where Minecraft decodes both files; the id comes from the path, so
            // data/ns/worldgen/placed_feature/a/b.json, split into five parts, is registered under
            // ns and a/b.
            class_2378.method_10230(placed, class_2960.method_60655(parts[1], parts[4].substring(0, parts[4].length() - 5)), new class_6796());
        }
        BiomeModifications.features(world);
    }

    private void loadStructures() throws Exception {
        class_2378<class_3195> structures = world.method_30349().method_30530(class_7924.field_41246);
        class_2378<class_7151<?>> types = world.method_30349().method_30530(class_7924.field_41231);
        for (Map.Entry<String, Path> f : resources("data", "data/*/worldgen/structure/**.json").entrySet()) {
            String[] parts = f.getKey().split("/", 5);
            JsonObject json = JsonParser.parseString(Files.readString(f.getValue())).getAsJsonObject();
            class_7151<?> type = types.method_63535(class_2960.method_60654(json.get("type").getAsString()));
            if (type == null) throw new IllegalStateException(f.getKey() + ": unknown structure type " + json.get("type"));
            class_3195 s = type.codec().decode(json).mapError(e -> f.getKey() + ": " + e).getOrThrow();
            class_2378.method_10230(structures, class_2960.method_60655(parts[1], parts[4].substring(0, parts[4].length() - 5)), s);
        }
        // The outpost's structure type; the types are built in, so it is registered once per run.
        class_2960 jigsawId = class_2960.method_60655("minecraft", "jigsaw");
        // This jigsaw type cannot decode, so a structure file naming minecraft:jigsaw fails to
        // load, while Minecraft decodes jigsaw structures from JSON.
        if (types.method_63535(jigsawId) == null) class_2378.method_10230(types, jigsawId, new class_7151<>() {
            public MapCodec<class_3195> codec() { throw new UnsupportedOperationException("jigsaw structures are not decoded here"); }

            public String toString() { return jigsawId.toString(); }
        });
        class_7151<?> jigsaw = types.method_63535(jigsawId);
        // Minecraft builds the pillager outpost from jigsaw pools with many pieces; here it is one
        // OutpostPiece whose box reaches 24 blocks each way from the start at (x, y, z) and which
        // places no blocks.
        class_2378.method_10230(structures, class_2960.method_60655("minecraft", "pillager_outpost"),
                new class_3195(new class_3195.class_7302("#minecraft:has_structure/pillager_outpost", "surface_structures")) {
                    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 c) {
                        int x = c.comp_568().method_33940(), z = c.comp_568().method_33942();
                        int y = c.comp_562().method_20402(x, z, class_2902.class_2903.field_13194, c.comp_569(), c.comp_564());
                        class_3341 box = new class_3341(x - 24, y - 24, z - 24, x + 24, y + 24, z + 24);
                        return Optional.of(new class_3195.class_7150(new class_2338(x, y, z), h -> h.method_35462(new OutpostPiece(box))));
                    }

                    public class_7151<?> method_41618() { return jigsaw; }
                });
    }

    // The stand-in outpost's one piece: its box only, rebuilt from its tag on load.
    static final class OutpostPiece extends class_3443 {
        static final class_3773 TYPE = (context, nbt) -> new OutpostPiece(nbt);

        OutpostPiece(class_3341 box) { super(TYPE, 0, box); }

        OutpostPiece(class_2487 nbt) { super(TYPE, nbt); }

        protected void method_14943(class_6625 context, class_2487 nbt) {}

        public void method_14931(class_5281 w, class_5138 a, class_2794 g, class_5819 r, class_3341 cb, class_1923 cp, class_2338 pivot) {}
    }
}
