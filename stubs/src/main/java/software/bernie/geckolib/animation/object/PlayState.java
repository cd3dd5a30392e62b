// Stand-in for GeckoLib 5's PlayState.
package software.bernie.geckolib.animation.object;

public enum PlayState {
    CONTINUE, STOP
}
