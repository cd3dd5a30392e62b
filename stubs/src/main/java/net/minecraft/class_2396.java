// Stand-in for Minecraft's ParticleType (class_2396): the registered kind of a particle effect.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
