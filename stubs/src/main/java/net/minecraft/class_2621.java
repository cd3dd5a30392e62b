// Stand-in for Minecraft's LootableContainerBlockEntity (class_2621): fills itself from its loot table when first read or opened.
package net.minecraft;

public abstract class class_2621 extends class_2624 implements class_8934 {
    private class_5321<class_52> lootTable;
    private long lootTableSeed;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public void method_54867(class_5321<class_52> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean method_54871(class_11368 view) {
        lootTable = (class_5321<class_52>) view.nbt.map.get("LootTable");
        lootTableSeed = view.nbt.map.get("LootTableSeed") instanceof Long seed ? seed : 0;
        return lootTable != null;
    }

    @Override
    public boolean method_54872(class_11372 view) {
        if (lootTable == null) return false;
        view.nbt.map.put("LootTable", lootTable);
        view.nbt.map.put("LootTableSeed", lootTableSeed);
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        generateLoot();
        return super.method_5438(slot);
    }

    @Override
    public class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player) {
        generateLoot();
        return super.method_17357(syncId, playerInventory, player);
    }

    /**
     * Runs with no world check; Minecraft's version fills only on a server world and builds its
     * loot context from the player.
     */
    private void generateLoot() {
        if (lootTable == null) return;
        class_52.load(lootTable).supplyInventory(method_11282(), lootTableSeed);
        lootTable = null;
    }
}
