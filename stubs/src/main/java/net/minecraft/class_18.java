// Stand-in for Minecraft's PersistentState (class_18): only what the mod calls.
package net.minecraft;

public abstract class class_18 {
    public boolean dirty;

    public void method_80() { dirty = true; }
}
