// Stand-in for Minecraft's StructureTemplateManager (class_3485): templates by id; a missing one is blank (size 0).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3485 {
    public final Map<class_2960, class_3499> templates = new HashMap<>();

    public class_3499 method_15091(class_2960 id) {
        class_3499 template = templates.get(id);
        return template != null ? template : new class_3499(new class_2338(0, 0, 0));
    }
}
