// Stand-in for Minecraft's EntityView (class_1924): only what the mod calls.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public interface class_1924 {
    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    List<? extends class_1657> method_18456();

    default <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, e -> !e.method_7325());
    }

    default class_1657 method_8604(double x, double y, double z, double max, Predicate<class_1297> predicate) {
        class_1657 best = null;
        double bd = -1;
        for (class_1657 p : method_18456()) {
            if (predicate != null && !predicate.test(p)) continue;
            double dx = p.method_23317() - x, dy = p.method_23318() - y, dz = p.method_23321() - z, d = dx * dx + dy * dy + dz * dz;
            if ((max < 0 || d < max * max) && (bd == -1 || d < bd)) {
                bd = d;
                best = p;
            }
        }
        return best;
    }

    default class_1657 method_18460(class_1297 e, double max) {
        return method_8604(e.method_23317(), e.method_23318(), e.method_23321(), max, p -> !p.method_7325());
    }

    default class_1657 method_18470(UUID id) {
        for (class_1657 p : method_18456()) if (p.method_5667().equals(id)) return p;
        return null;
    }
}
