/*
 * Holds a 27-slot inventory for a crate block and opens it as a three-row menu. Saving and loading
 * use the inherited helpers, and loot-table state decides whether the slots themselves are written
 * or read.
 */
package com.leo.xenofall.visited;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2621;
import net.minecraft.class_2680;

/** Alien Crate: a chest-style, menu-backed container. */
public class AlienCrateBlockEntity extends class_2621 {

    /** 3×9 inventory. */
    private class_2371<class_1799> items = class_2371.method_10213(27, class_1799.field_8037);

    public AlienCrateBlockEntity(class_2338 pos, class_2680 state) {
        super(VisitedContent.CRATE_BE.get(), pos, state);
    }

    @Override
    protected class_2371<class_1799> method_11282() {
        return items;
    }

    @Override
    protected void method_11281(class_2371<class_1799> list) {
        this.items = list;
    }

    @Override
    protected class_2561 method_17823() {
        return class_2561.method_43471("container.xenofall.alien_crate");
    }

    @Override
    protected class_1703 method_5465(int id, class_1661 inv) {
        // The menu built by class_1707.method_19245 matches the 27 slots reported by method_5439.
        return class_1707.method_19245(id, inv, this);
    }

    @Override
    public int method_5439() {
        return 27;
    }

    @Override
    protected void method_11014(class_11368 input) {
        super.method_11014(input);
        // Starts from a fresh empty list so that slots missing from the saved data do not keep
        // stacks from before the load.
        this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
        // When method_54871 returns true, the slot data is not read, and all 27 slots stay empty.
        if (!this.method_54871(input)) {
            class_1262.method_5429(input, this.items);
        }
    }

    @Override
    protected void method_11007(class_11372 output) {
        super.method_11007(output);
        // Mirrors the load: items are written only when method_54872 returns false.
        if (!this.method_54872(output)) {
            class_1262.method_5426(output, this.items);
        }
    }
}
