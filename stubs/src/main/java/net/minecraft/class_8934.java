// Stand-in for Minecraft's LootableInventory (class_8934): only what the mod calls.
package net.minecraft;

public interface class_8934 {
    void method_54867(class_5321<class_52> lootTable, long seed);

    boolean method_54871(class_11368 view);

    boolean method_54872(class_11372 view);
}
