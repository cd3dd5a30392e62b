// Stand-in for Minecraft's DamageType (class_8110): only the type the damage-type keys and tags are typed by.
package net.minecraft;

public final class class_8110 {
}
