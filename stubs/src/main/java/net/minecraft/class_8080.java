// Stand-in for Minecraft's LimbAnimator (class_8080): limb swing speed eased toward the entity's horizontal movement.
package net.minecraft;

public class class_8080 {
    private float speed;

    void update(float target) { speed += (target - speed) * 0.4f; }

    public float method_48566() { return speed; }
}
