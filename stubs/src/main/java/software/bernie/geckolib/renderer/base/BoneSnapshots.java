// Stand-in for GeckoLib 5's BoneSnapshots: no model files here, so a bone exists once looked up.
package software.bernie.geckolib.renderer.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public final class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new TreeMap<>();

    public Optional<BoneSnapshot> get(String name) {
        return Optional.of(bones.computeIfAbsent(name, n -> new BoneSnapshot()));
    }

    // Hidden bones as "name" (bone skipped) and "name/*" (its children skipped).
    public List<String> hidden() {
        List<String> out = new ArrayList<>();
        bones.forEach((name, bone) -> {
            if (bone.skip) out.add(name);
            if (bone.skipChildren) out.add(name + "/*");
        });
        return out;
    }

    public static final class BoneSnapshot {
        private boolean skip;
        private boolean skipChildren;

        public BoneSnapshot skipRender(boolean skip) {
            this.skip = skip;
            return this;
        }

        public BoneSnapshot skipChildrenRender(boolean skip) {
            this.skipChildren = skip;
            return this;
        }
    }
}
