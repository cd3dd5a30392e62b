// Stand-in for Minecraft's IllagerEntityRenderState (class_10035).
package net.minecraft;

public class class_10035 extends class_10042 {
}
