// Stand-in for Minecraft's DamageTypes (class_8111): registry keys of the damage types the mod and the stand-ins use.
package net.minecraft;

public class class_8111 {
    public static final class_5321<class_8110> field_42340 = key("in_wall");
    public static final class_5321<class_8110> field_42342 = key("drown");
    public static final class_5321<class_8110> field_42344 = key("cactus");
    public static final class_5321<class_8110> field_42347 = key("out_of_world");
    public static final class_5321<class_8110> field_42353 = key("sweet_berry_bush");
    public static final class_5321<class_8110> field_44869 = key("generic_kill");
    public static final class_5321<class_8110> FALL = key("fall");
    public static final class_5321<class_8110> ON_FIRE = key("on_fire");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> INDIRECT_MAGIC = key("indirect_magic");

    static class_5321<class_8110> key(String name) {
        return class_5321.method_29179(class_7924.key("damage_type"), class_2960.method_60655("minecraft", name));
    }
}
