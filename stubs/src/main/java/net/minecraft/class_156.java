// Stand-in for Minecraft's Util (class_156): only what the mod calls; records each data-fixer type lookup.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

import java.util.ArrayList;
import java.util.List;

public class class_156 {
    public static final List<String> CHOICE_TYPE_LOOKUPS = new ArrayList<>();

    public static Type<?> method_29187(DSL.TypeReference typeReference, String id) {
        CHOICE_TYPE_LOOKUPS.add(id);
        return null;
    }
}
