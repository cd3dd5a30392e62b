// Stand-in for Minecraft's ProjectileUtil (class_1675): only what the mod calls.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    // The nearest entity (other than the shooter) whose box, grown by margin, the segment from..to crosses.
    public static class_3966 method_37226(class_1937 world, class_1297 except, class_243 from, class_243 to, class_238 box, Predicate<class_1297> predicate, float margin) {
        class_3966 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 e : world.method_8390(class_1297.class, box, e -> e != except && predicate.test(e))) {
            Optional<class_243> hit = e.method_5829().method_1014(margin).method_992(from, to);
            if (hit.isPresent() && from.method_1025(hit.get()) < bestDist) {
                bestDist = from.method_1025(hit.get());
                best = new class_3966(e, hit.get());
            }
        }
        return best;
    }
}
