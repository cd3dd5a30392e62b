// Stand-in for Minecraft's BlockRenderView (class_1920): only what the mod calls.
package net.minecraft;

public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 pos);
}
