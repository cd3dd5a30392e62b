// Stand-in for Minecraft's ItemStack (class_1799): an item, a count, a damage value and a component map.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count, damage;
    /**
     * Starts empty, while Minecraft's stack begins with its item's default components.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getDamage() {
        return damage;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (item.settings.maxDamage == 0 || entity instanceof class_1657 player && player.method_31549().field_7477) return;
        damage += amount;
        if (damage >= item.settings.maxDamage) {
            method_7934(1);
            damage = 0;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public void method_57354(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        // Only main-hand modifiers of non-armor items reach the consumer here. Minecraft also
        // reports armor modifiers for the slot the armor is worn in.
        if (slot == class_1304.field_6173 && item.settings.armorType == null) item.settings.modifiers.forEach(e -> consumer.accept(e.getKey(), e.getValue()));
    }
}
