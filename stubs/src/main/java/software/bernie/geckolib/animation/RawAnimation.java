// Stand-in for GeckoLib 5's RawAnimation: a chain of named stages with their loop kind.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    /**
     * Stages are text here; GeckoLib keeps stage records with a loop type.
     */
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animation) {
        stages.add(animation);
        return this;
    }

    public RawAnimation thenLoop(String animation) {
        stages.add(animation + "(loop)");
        return this;
    }

    public RawAnimation thenPlayAndHold(String animation) {
        stages.add(animation + "(hold)");
        return this;
    }

    @Override
    public String toString() {
        return String.join(">", stages);
    }
}
