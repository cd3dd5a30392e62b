// Stand-in for Minecraft's StatusEffectInstance (class_1293): effect, remaining ticks and amplifier.
package net.minecraft;

public class class_1293 {
    final class_6880<class_1291> effect;
    int duration;
    final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        // ambient and showParticles are dropped here, unlike Minecraft, which keeps both flags on
        // the instance.
        this(effect, duration, amplifier);
    }

    public class_6880<class_1291> method_5579() { return effect; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }
}
