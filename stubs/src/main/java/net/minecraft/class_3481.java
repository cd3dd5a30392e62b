// Stand-in for Minecraft's BlockTags (class_3481): the vanilla block tags the mod tests, with their members (filled by class_2246).
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class class_3481 {
    static final Map<class_6862<class_2248>, Set<class_2248>> MEMBERS = new HashMap<>();
    public static final class_6862<class_2248> field_29822 = of("dirt");
    public static final class_6862<class_2248> field_15466 = of("sand");
    public static final class_6862<class_2248> field_36265 = of("terracotta");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_20339 = of("flowers");
    public static final class_6862<class_2248> field_44471 = of("replaceable_by_trees");
    public static final class_6862<class_2248> field_17753 = of("dragon_immune");
    public static final class_6862<class_2248> field_17754 = of("wither_immune");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");
    public static final class_6862<class_2248> field_49926 = of("incorrect_for_diamond_tool");
    public static final class_6862<class_2248> field_49927 = of("incorrect_for_iron_tool");

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", id));
    }

    /**
     * Tags hold only the blocks added through this call, unlike Minecraft, which loads tag
     * contents from data packs.
     */
    static void add(class_6862<class_2248> tag, class_2248... blocks) {
        MEMBERS.computeIfAbsent(tag, t -> new HashSet<>()).addAll(List.of(blocks));
    }
}
