// Stand-in for Minecraft's DamageSources (class_8109): only what the mod calls, plus the sources the stand-ins deal.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.PLAYER_ATTACK, attacker, attacker); }

    public class_1282 method_48812(class_1309 attacker) { return new class_1282(class_8111.MOB_ATTACK, attacker, attacker); }

    public class_1282 method_48815(class_1297 source, class_1297 attacker) { return new class_1282(class_8111.INDIRECT_MAGIC, source, attacker); }

    /**
     * Each call builds a new source, while Minecraft hands out one shared instance for fall, fire,
     * wall and kill damage.
     */
    public class_1282 fall() { return new class_1282(class_8111.FALL, null, null); }

    public class_1282 onFire() { return new class_1282(class_8111.ON_FIRE, null, null); }

    public class_1282 inWall() { return new class_1282(class_8111.field_42340, null, null); }

    public class_1282 genericKill() { return new class_1282(class_8111.field_44869, null, null); }
}
