// Stand-in for Minecraft's AbstractBlock (class_4970): settings, shapes, the use hook and the block state queries.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    static final class_265 FULL = new class_265(0, 0, 0, 1, 1, 1);
    static final class_265 EMPTY = new class_265(0, 0, 0, 0, 0, 0);
    public final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return new MapCodec<>() {
            public DataResult<B> decode(JsonObject input) {
                return DataResult.success(factory.apply(class_2251.method_9637()));
            }

            public void encode(B value, JsonObject output) {
            }
        };
    }

    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return FULL;
    }

    protected void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }

    public String method_63499() {
        return "block." + settings.key.method_29177().method_12836() + "." + settings.key.method_29177().method_12832().replace('/', '.');
    }

    public static class class_2251 {
        public class_5321<class_2248> key;
        public float hardness, resistance;
        public class_2498 soundGroup = class_2498.field_11544;
        public boolean opaque = true, collidable = true, replaceable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.key = key;
            return this;
        }

        /**
         * The color is dropped here, unlike Minecraft, which stores it in the settings for maps.
         */
        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_9626(class_2498 group) {
            soundGroup = group;
            return this;
        }

        /**
         * This setter and the two below keep nothing, unlike Minecraft, where each records its
         * option in the settings.
         */
        public class_2251 method_9631(ToIntFunction<class_2680> light) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        /**
         * This and the three predicate setters below store nothing, unlike Minecraft, which keeps
         * each predicate for its state queries.
         */
        public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
            return this;
        }

        public class_2251 method_26236(class_4973 predicate) {
            return this;
        }

        public class_2251 method_26243(class_4973 predicate) {
            return this;
        }

        public class_2251 method_26245(class_4973 predicate) {
            return this;
        }

        public class_2251 noCollision() {
            collidable = false;
            opaque = false;
            return this;
        }

        public class_2251 replaceable() {
            replaceable = true;
            return this;
        }
    }

    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 getBlock() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return class_3481.MEMBERS.getOrDefault(tag, Set.of()).contains(owner);
        }

        public boolean method_26215() {
            return owner == class_2246.field_10124;
        }

        public boolean method_45474() {
            return owner.settings.replaceable;
        }

        public float method_26214(class_1922 world, class_2338 pos) {
            return owner.settings.hardness;
        }

        public class_2498 method_26231() {
            return owner.settings.soundGroup;
        }

        public class_3610 method_26227() {
            // Every state gives the empty fluid state, unlike Minecraft, where fluid blocks and
            // waterlogged states give their fluid.
            return class_3610.EMPTY;
        }

        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.settings.collidable ? owner.method_9530((class_2680) this, world, pos, null) : EMPTY;
        }

        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            // The side is ignored, and only a collision shape that is the shared full cube counts;
            // Minecraft tests that face of the collision shape.
            return method_26220(world, pos) == FULL;
        }

        public boolean method_26216() {
            return owner.settings.opaque && method_26220(null, null) == FULL;
        }
    }
}
