// Stand-in for Fabric API's BiomeModifications: records each feature added to the selected biomes for the host's worldgen.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1937;
import net.minecraft.class_2893;
import net.minecraft.class_5321;

public final class BiomeModifications {
    public static final List<Feature> FEATURES = new ArrayList<>();

    public static void addFeature(Predicate<class_1937> selector, class_2893.class_2895 step, class_5321<?> feature) {
        FEATURES.add(new Feature(selector, step, feature));
    }

    public record Feature(Predicate<class_1937> selector, class_2893.class_2895 step, class_5321<?> feature) { }
}
