// Stand-in for GeckoLib 5's AnimationController: each frame a triggered clip plays until stopped, else the handler picks the clip.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.object.PlayState;
import software.bernie.geckolib.animation.state.AnimationTest;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private String triggered;
    private RawAnimation current;
    private double speed = 1;

    /**
     * The transition ticks are ignored, so clips switch at once instead of blending over that many
     * ticks as in GeckoLib.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        if (triggerable.containsKey(animName)) triggered = animName;
    }

    public void stopTriggeredAnimation(String animName) {
        if (animName.equals(triggered)) {
            triggered = null;
            current = null;
        }
    }

    public void setAnimation(RawAnimation animation) {
        current = animation;
    }

    public void setAnimationSpeed(double speed) {
        this.speed = speed;
    }

    public void reset() {
        current = null;
    }

    // One frame: returns "name=clip" (with @speed when not 1), or "name=-" when nothing plays.
    public String process() {
        if (triggered != null) current = triggerable.get(triggered);
        else if (handler.handle(new AnimationTest<>(this)) == PlayState.STOP) current = null;
        if (current == null) return name + "=-";
        return name + "=" + current + (speed == 1 ? "" : String.format("@%.2f", speed));
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}
