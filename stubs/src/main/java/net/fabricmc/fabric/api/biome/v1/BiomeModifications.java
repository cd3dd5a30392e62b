// Stand-in for Fabric API's BiomeModifications: records each feature added to the selected biomes for the host's worldgen.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import net.minecraft.class_1937;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class BiomeModifications {
    public static final List<Feature> FEATURES = new ArrayList<>();

    public static void addFeature(Predicate<class_1937> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        FEATURES.add(new Feature(selector, step, feature));
    }

    // Host: the placed features added to the world's biomes, looked up in its registry; a key with no placed feature fails.
    public static List<class_6796> features(class_1937 world) {
        List<class_6796> out = new ArrayList<>();
        for (Feature f : FEATURES)
            if (f.selector.test(world)) out.add(Objects.requireNonNull(world.method_30349().method_30530(class_7924.field_41245).method_29107(f.feature),
                    () -> "No placed feature " + f.feature.method_29177()));
        return out;
    }

    public record Feature(Predicate<class_1937> selector, class_2893.class_2895 step, class_5321<class_6796> feature) { }
}
