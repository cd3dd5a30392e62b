// Stand-in for Minecraft's PathNodeMaker (class_8): only what the mod calls.
package net.minecraft;

public class class_8 {
    protected int field_30;
    private boolean canEnterOpenDoors;

    public void method_12(class_1950 region, class_1308 mob) { field_30 = (int) Math.floor(mob.method_17682() + 1); }

    public void method_15(boolean canEnterOpenDoors) { this.canEnterOpenDoors = canEnterOpenDoors; }
}
