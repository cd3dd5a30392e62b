// Stand-in for Fabric API's BiomeSelectors: selects the worlds whose biomes a modification applies to.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.class_1937;

public final class BiomeSelectors {
    public static Predicate<class_1937> foundInOverworld() {
        return world -> world.method_27983() == class_1937.field_25179;
    }
}
