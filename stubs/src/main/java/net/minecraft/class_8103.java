// Stand-in for Minecraft's DamageTypeTags (class_8103): only what the mod calls, with the vanilla members of each tag.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public class class_8103 {
    public static final class_6862<class_8110> field_42242 = class_6862.method_40092(class_7924.key("damage_type"), class_2960.method_60655("minecraft", "bypasses_invulnerability"));
    static final Map<class_6862<class_8110>, Set<class_5321<class_8110>>> MEMBERS = Map.of(field_42242, Set.of(class_8111.field_42347, class_8111.field_44869));
}
