// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): keeps the packets sent to its player; a sound packet is heard (host log).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<class_2596> sent = new ArrayList<>();

    public void method_14364(class_2596 packet) {
        sent.add(packet);
        if (packet instanceof class_2767 s)
            class_1937.LOG.accept(String.format("sound %s @ %.1f %.1f %.1f", s.sound().comp_349().id(), s.x(), s.y(), s.z()));
    }
}
