// Stand-in for Minecraft's Chunk (class_2791): holds the structure starts recorded in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2791 implements class_2810 {
    final Map<class_3195, class_3449> starts = new HashMap<>();

    @Override
    public class_3449 method_12181(class_3195 structure) { return starts.get(structure); }

    @Override
    public void method_12184(class_3195 structure, class_3449 start) { starts.put(structure, start); }
}
