// Stand-in for Minecraft's LootTable (class_52): read from data/<ns>/loot_table/<path>.json; weighted item entries, rolls and set_count.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class class_52 {
    private final JsonArray pools;

    private class_52(JsonArray pools) {
        this.pools = pools;
    }

    public static class_52 load(class_5321<class_52> key) {
        class_2960 id = key.method_29177();
        String path = "data/" + id.method_12836() + "/loot_table/" + id.method_12832() + ".json";
        try (Reader reader = new InputStreamReader(Thread.currentThread().getContextClassLoader().getResourceAsStream(path))) {
            return new class_52(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("pools"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<class_1799> generate(Random random) {
        List<class_1799> out = new ArrayList<>();
        for (JsonElement p : pools) {
            JsonObject pool = p.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            int total = 0;
            for (JsonElement e : entries) total += weight(e.getAsJsonObject());
            // Rolls may be a plain number or any object with min and max, read as uniform.
            // bonus_rolls, quality, luck and conditions are ignored, and only set_count among item
            // functions takes effect, unlike Minecraft's full loot rules.
            for (int roll = number(pool.get("rolls"), random); roll > 0; roll--) {
                int pick = random.nextInt(total);
                for (JsonElement e : entries) {
                    JsonObject entry = e.getAsJsonObject();
                    if ((pick -= weight(entry)) >= 0) continue;
                    if (entry.has("name")) out.add(stack(entry, random));
                    break;
                }
            }
        }
        return out;
    }

    public void supplyInventory(class_2371<class_1799> slots, long seed) {
        Random random = new Random(seed);
        List<class_1799> stacks = generate(random);
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) if (slots.get(i).method_7960()) free.add(i);
        Collections.shuffle(free, random);
        // Each stack goes whole into one shuffled empty slot, and stacks beyond the free slots are
        // dropped; Minecraft also splits stacks to spread them over spare empty slots.
        for (int i = 0; i < stacks.size() && i < free.size(); i++) slots.set(free.get(i), stacks.get(i));
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static int number(JsonElement value, Random random) {
        if (value.isJsonPrimitive()) return value.getAsInt();
        int min = value.getAsJsonObject().get("min").getAsInt(), max = value.getAsJsonObject().get("max").getAsInt();
        return min + random.nextInt(max - min + 1);
    }

    private static class_1799 stack(JsonObject entry, Random random) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(entry.get("name").getAsString()));
        int count = 1;
        if (entry.has("functions")) {
            for (JsonElement f : entry.getAsJsonArray("functions")) {
                if (f.getAsJsonObject().get("function").getAsString().endsWith("set_count")) count = number(f.getAsJsonObject().get("count"), random);
            }
        }
        return new class_1799(item, count);
    }
}
