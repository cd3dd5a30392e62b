// Stand-in for Minecraft's EntityType (class_1299): factory, spawn group, dimensions; plus the default-attribute table the host fills.
package net.minecraft;

import com.mojang.datafixers.DSL;

import java.util.HashMap;
import java.util.Map;

public class class_1299<T extends class_1297> {
    // Host hook: default attributes per type, written by FabricDefaultAttributeRegistry.register; read when a living entity is created.
    public static final Map<class_1299<?>, class_5132> ATTRIBUTES = new HashMap<>();

    public static final class_1299<class_3222> field_6097 = vanilla("player", class_1300.<class_3222>method_5903((t, w) -> null, class_1311.field_17715).method_17687(0.6f, 1.8f));
    public static final class_1299<class_1542> field_6052 = vanilla("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25f, 0.25f));
    public static final class_1299<class_1543> field_6105 = illager("pillager");
    public static final class_1299<class_1543> field_6117 = illager("vindicator");
    public static final class_1299<class_1543> field_6090 = illager("evoker");
    public static final class_1299<class_3988> field_6077 = vanilla("villager", class_1300.<class_3988>method_5903((t, w) -> new class_3988(t, w) {}, class_1311.field_17715).method_17687(0.6f, 1.95f));

    static {
        ATTRIBUTES.put(field_6097, class_1309.method_26827().method_26868(class_5134.field_23721, 1).method_26868(class_5134.field_23719, 0.1).method_26866());
    }

    private final class_4049<T> factory;
    final class_1311 group;
    final class_4048 dimensions;
    final boolean fireImmune;
    private final class_2960 id;

    class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions, boolean fireImmune, class_2960 id) {
        this.factory = factory;
        this.group = group;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.id = id;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String name, class_1300<T> builder) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_10230(class_7923.field_41177, id, builder.method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    private static class_1299<class_1543> illager(String name) {
        return vanilla(name, class_1300.<class_1543>method_5903((t, w) -> new class_1543(t, w) {}, class_1311.field_6302).method_17687(0.6f, 1.95f));
    }

    /**
     * The entity is always made here, whereas Minecraft returns null when the type's feature set
     * is not enabled in the world.
     */
    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    @SuppressWarnings("unchecked")
    public class_6880.class_6883<class_1299<?>> method_40124() {
        return (class_6880.class_6883<class_1299<?>>) class_7923.field_41177.method_47983(this);
    }

    String translationKey() { return "entity." + id.method_12836() + "." + id.method_12832(); }

    @Override
    public String toString() { return translationKey(); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private static final DSL.TypeReference ENTITY_TREE = () -> "entity_tree";
        private final class_4049<T> factory;
        private final class_1311 group;
        private class_4048 dimensions = class_4048.method_18384(0.6f, 1.8f);
        private boolean fireImmune;

        private class_1300(class_4049<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }

        public class_1300<T> method_17687(float width, float height) {
            dimensions = class_4048.method_18384(width, height);
            return this;
        }

        /**
         * The range is ignored here, while Minecraft stores it as the type's tracking range.
         */
        public class_1300<T> method_27299(int range) { return this; }

        public class_1300<T> method_19947() {
            fireImmune = true;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            class_156.method_29187(ENTITY_TREE, key.method_29177().toString());
            return new class_1299<>(factory, group, dimensions, fireImmune, key.method_29177());
        }
    }
}
