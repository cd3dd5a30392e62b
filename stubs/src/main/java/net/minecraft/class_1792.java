// Stand-in for Minecraft's Item (class_1792): settings plus the hooks the host calls (use, use on entity/block, hit, tooltip).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Food is eaten at once here. Minecraft instead starts a timed use and applies the
        // nutrition only when that use finishes.
        if (settings.food == null) return class_1269.field_5811;
        if (user.foodLevel >= 20 && !user.method_31549().field_7477) return class_1269.field_5814;
        user.eat(settings.food.nutrition(), settings.food.saturation());
        if (!user.method_31549().field_7477) user.method_5998(hand).method_7934(1);
        return class_1269.field_21466;
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    /**
     * Always false here; Minecraft returns true for enchanted stacks or a glint override.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
    }

    public String method_7876() {
        class_2960 id = settings.key.method_29177();
        return (settings.blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxDamage;
        public class_4174 food;
        public boolean blockPrefixed;
        public class_6862<class_1792> repairTag;
        public class_1299<?> spawnEgg;
        public class_8051 armorType;
        public final List<Map.Entry<class_6880<class_1320>, class_1322>> modifiers = new ArrayList<>();

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /**
         * The count is ignored here, while Minecraft sets the max stack size.
         */
        public class_1793 method_7889(int count) {
            return this;
        }

        public class_1793 method_7895(int damage) {
            maxDamage = damage;
            return this;
        }

        /**
         * The rarity is ignored here, unlike Minecraft.
         */
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        /**
         * Does nothing here, while Minecraft makes the item resist fire.
         */
        public class_1793 method_24359() {
            return this;
        }

        public class_1793 method_61647(class_6862<class_1792> tag) {
            repairTag = tag;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }

        public class_1793 method_72499(class_1299<?> type) {
            spawnEgg = type;
            return this;
        }

        /**
         * attackSpeed is ignored, and no attack-speed modifier or tool component is added, unlike
         * Minecraft.
         */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            modifiers.add(Map.entry(class_5134.field_23721, new class_1322(class_2960.method_60655("minecraft", "base_attack_damage"),
                    attackDamage + material.attackDamageBonus(), class_1322.class_1323.field_6328)));
            return method_7895(material.durability()).method_61647(material.repairItems());
        }

        // As Minecraft: armor, toughness and knockback resistance modifiers (ids armor.<type>) for the slot the type is worn in.
        public class_1793 method_66332(class_1741 material, class_8051 type) {
            armorType = type;
            class_2960 id = class_2960.method_60655("minecraft", "armor." + type.method_48400());
            modifiers.add(Map.entry(class_5134.field_23724, new class_1322(id, material.defense().getOrDefault(type, 0), class_1322.class_1323.field_6328)));
            modifiers.add(Map.entry(class_5134.field_23725, new class_1322(id, material.toughness(), class_1322.class_1323.field_6328)));
            if (material.knockbackResistance() > 0)
                modifiers.add(Map.entry(class_5134.field_23718, new class_1322(id, material.knockbackResistance(), class_1322.class_1323.field_6328)));
            return method_7895(type.getMaxDamage(material.durability())).method_61647(material.repairIngredient());
        }
    }

    public interface class_9635 {
        class_9635 DEFAULT = new class_9635() { };
    }
}
