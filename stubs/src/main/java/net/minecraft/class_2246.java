// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod and the flat world use, registered under minecraft: ids.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    public static final class_2248 field_10124 = reg("air", class_2248::new, s(0, 0).noCollision().replaceable());
    public static final class_2248 field_9987 = reg("bedrock", class_2248::new, s(-1, 3600000));
    public static final class_2248 field_10340 = reg("stone", class_2248::new, s(1.5F, 6).method_29292());
    public static final class_2248 field_10474 = reg("granite", class_2248::new, s(1.5F, 6).method_29292());
    public static final class_2248 field_10508 = reg("diorite", class_2248::new, s(1.5F, 6).method_29292());
    public static final class_2248 field_10115 = reg("andesite", class_2248::new, s(1.5F, 6).method_29292());
    public static final class_2248 field_27114 = reg("calcite", class_2248::new, s(0.75F, 0.75F).method_29292());
    public static final class_2248 field_28892 = reg("polished_deepslate", class_2248::new, s(3.5F, 6).method_29292());
    /**
     * A plain block here, without the snowy property of Minecraft's grass block.
     */
    public static final class_2248 field_10219 = reg("grass_block", class_2248::new, s(0.6F, 0.6F));
    public static final class_2248 field_10566 = reg("dirt", class_2248::new, s(0.5F, 0.5F));
    public static final class_2248 field_10253 = reg("coarse_dirt", class_2248::new, s(0.5F, 0.5F));
    public static final class_2248 field_10520 = reg("podzol", class_2248::new, s(0.5F, 0.5F));
    /**
     * A full-height plain block; Minecraft's dirt path is lower, 15/16 of a block.
     */
    public static final class_2248 field_10194 = reg("dirt_path", class_2248::new, s(0.65F, 0.65F));
    /**
     * Sand and gravel here never fall, unlike Minecraft's falling blocks.
     */
    public static final class_2248 field_10102 = reg("sand", class_2248::new, s(0.5F, 0.5F));
    public static final class_2248 field_10255 = reg("gravel", class_2248::new, s(0.6F, 0.6F));
    public static final class_2248 field_10415 = reg("terracotta", class_2248::new, s(1.25F, 4.2F).method_29292());
    public static final class_2248 field_10491 = reg("snow_block", class_2248::new, s(0.2F, 0.2F).method_29292());
    /**
     * One plain layer with no layers property; Minecraft's snow builds up to eight layers.
     */
    public static final class_2248 field_10477 = reg("snow", class_2248::new, s(0.1F, 0.1F).method_29292().noCollision().replaceable());
    public static final class_2248 field_10541 = reg("nether_wart_block", class_2248::new, s(1, 1));
    public static final class_2248 field_10002 = reg("redstone_block", class_2248::new, s(5, 6).method_29292());
    public static final class_2248 field_10576 = reg("iron_bars", class_2389::new, s(5, 6).method_29292().method_22488());
    public static final class_2248 field_10455 = reg("end_rod", class_5551::new, s(0, 0).method_9631(state -> 14).method_22488());
    /**
     * A plain block with no facing, powered or waterlogged property, unlike Minecraft's lightning
     * rod.
     */
    public static final class_2248 field_27171 = reg("lightning_rod", class_2248::new, s(3, 6).method_29292().method_22488());
    public static final class_2248 field_9983 = reg("ladder", class_2399::new, s(0.4F, 0.4F).method_22488());

    static {
        class_3481.add(class_3481.field_29822, field_10219, field_10566, field_10253, field_10520);
        class_3481.add(class_3481.field_15466, field_10102);
        class_3481.add(class_3481.field_36265, field_10415);
        class_3481.add(class_3481.field_33716, field_10219, field_10566, field_10253, field_10520, field_10194, field_10102,
                field_10255, field_10491, field_10477);
        class_3481.add(class_3481.field_33714, field_10541);
        class_3481.add(class_3481.field_33713, field_9983);
        class_3481.add(class_3481.field_17753, field_9987);
        class_3481.add(class_3481.field_17754, field_9987);
    }

    private class_2246() {
    }

    private static class_4970.class_2251 s(float hardness, float resistance) {
        return class_4970.class_2251.method_9637().method_9629(hardness, resistance);
    }

    private static class_2248 reg(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id,
                factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id))));
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block,
                new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_63685()));
        return block;
    }
}
