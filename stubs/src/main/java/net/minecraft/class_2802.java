// Stand-in for Minecraft's ChunkManager (class_2802): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2802 {
    public final Map<Long, class_2818> chunks = new HashMap<>();

    public class_2818 method_21730(int x, int z) {
        class_2818 c = chunks.get(class_1923.method_8331(x, z));
        return c != null && c.loaded ? c : null;
    }
}
