// Stand-in for Fabric API's PlayerLookup: the players tracking an entity (same world, within 64 blocks).
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        return ((class_3218) entity.method_73183()).method_18766(p -> p != entity && p.method_5858(entity) <= 64 * 64);
    }
}
