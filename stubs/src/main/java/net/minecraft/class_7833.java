// Stand-in for Minecraft's RotationAxis (class_7833): only what the mod calls.
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
    class_7833 field_40716 = rad -> new Quaternionf().rotationY(rad);

    Quaternionf rotation(float rad);

    default Quaternionf rotationDegrees(float deg) { return rotation(deg * (float) (Math.PI / 180.0)); }
}
