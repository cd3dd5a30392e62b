// Stand-in for Minecraft's SoundEvents (class_3417): only the constants the mod uses, registered under minecraft: ids.
package net.minecraft;

public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14624 = ref("block.note_block.bass");
    public static final class_6880.class_6883<class_3414> field_14725 = ref("block.note_block.chime");
    public static final class_6880.class_6883<class_3414> field_15152 = ref("entity.generic.explode");
    public static final class_6880.class_6883<class_3414> field_18311 = ref("block.note_block.bit");
    public static final class_6880.class_6883<class_3414> field_21866 = ref("item.armor.equip_netherite");
    public static final class_3414 field_14696 = of("entity.illusioner.cast_spell");
    public static final class_3414 field_14701 = of("block.dispenser.fail");
    public static final class_3414 field_14703 = of("block.beacon.power_select");
    public static final class_3414 field_14732 = of("entity.hostile.death");
    public static final class_3414 field_14733 = of("entity.ravager.roar");
    public static final class_3414 field_14760 = of("entity.silverfish.step");
    public static final class_3414 field_14833 = of("entity.iron_golem.attack");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_14891 = of("item.crossbow.loading_end");
    public static final class_3414 field_14940 = of("entity.hostile.hurt");
    public static final class_3414 field_15228 = of("block.iron_door.open");
    public static final class_3414 field_15240 = of("entity.ravager.attack");
    public static final class_3414 field_19344 = of("block.conduit.activate");
    public static final class_3414 field_20606 = of("entity.bee.sting");

    static class_3414 of(String name) {
        return ref(name).comp_349();
    }

    static class_6880.class_6883<class_3414> ref(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
