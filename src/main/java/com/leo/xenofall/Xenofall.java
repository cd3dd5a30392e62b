/*
 * Serves as the mod's entry point and owns the deferred registers for entity types, blocks, items,
 * creative tabs, structure types and structure piece types. It also has small helpers that build
 * xenofall identifiers and the registry keys that item, block and entity settings carry.
 * onInitialize first runs each content class's init. Then it flushes the sound, block,
 * block-entity, entity, item, tab, structure and piece registers, and finally sets up the Fabric
 * hooks. The single dungeon structure type, the dungeon piece type and the main creative tab are
 * declared here as register entries.
 */
package com.leo.xenofall;

import com.leo.xenofall.alien.AlienContent;
import com.leo.xenofall.boss.SovereignContent;
import com.leo.xenofall.compat.DeferredRegister;
import com.leo.xenofall.compat.FabricHooks;
import com.leo.xenofall.compat.RegistryObject;
import com.leo.xenofall.economy.EconomyContent;
import com.leo.xenofall.forces.AlienForces;
import com.leo.xenofall.lab.LabContent;
import com.leo.xenofall.mutant.MutantContent;
import com.leo.xenofall.visited.VisitedContent;
import com.leo.xenofall.world.DungeonPiece;
import com.leo.xenofall.world.DungeonStructure;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1299;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3773;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7151;
import net.minecraft.class_7924;

public class Xenofall implements ModInitializer {
    public static final String ID = "xenofall";

    public static final DeferredRegister<class_1299<?>> ENTITIES = DeferredRegister.create(class_7924.field_41266, Xenofall.ID);
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(class_7924.field_41254, Xenofall.ID);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(class_7924.field_41197, Xenofall.ID);
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create(class_7924.field_44688, Xenofall.ID);
    public static final DeferredRegister<class_7151<?>> STRUCTURES = DeferredRegister.create(class_7924.field_41231, Xenofall.ID);
    public static final DeferredRegister<class_3773> PIECES = DeferredRegister.create(class_7924.field_41227, Xenofall.ID);

    /**
     * The outer lambda is the deferred supplier; the inner lambda is the structure type itself,
     * whose only job is to hand back DungeonStructure.CODEC.
     */
    public static final RegistryObject<class_7151<DungeonStructure>> DUNGEON = Xenofall.STRUCTURES.register("dungeon", () -> () -> DungeonStructure.CODEC);
    public static final RegistryObject<class_3773> DUNGEON_PIECE = Xenofall.PIECES.register("dungeon", () -> DungeonPiece::new);

    /**
     * Takes the item name from DeferredRegister.CURRENT instead of a parameter, so the key is only
     * as right as the name CURRENT holds at the moment of the call.
     */
    public static class_1792.class_1793 props() {
        return Xenofall.props(DeferredRegister.CURRENT.get());
    }

    /**
     * Item settings made here carry the registry key xenofall:name in the item registry, so the
     * name must match the one the item is registered under.
     */
    public static class_1792.class_1793 props(String name) {
        return new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, Xenofall.id(name)));
    }

    /**
     * Block settings take their key the same way props() does, from DeferredRegister.CURRENT, but
     * under the block registry.
     */
    public static class_4970.class_2251 bprops() {
        return class_4970.class_2251.method_9637().method_63500(class_5321.method_29179(class_7924.field_41254, Xenofall.id(DeferredRegister.CURRENT.get())));
    }

    public static class_5321<class_1299<?>> ekey(String name) {
        return class_5321.method_29179(class_7924.field_41266, Xenofall.id(name));
    }

    public static class_2960 id(String path) {
        return class_2960.method_60655(ID, path);
    }

    /**
     * The tab's icon supplier is only called later, so PLASMA_PISTOL need not be resolved yet when
     * this line runs. Its contents are every entry of ITEMS, so each registered item shows up
     * without being listed again.
     */
    public static final RegistryObject<class_1761> TAB = Xenofall.TABS.register("main", () -> FabricItemGroup.builder()
            .method_47321(class_2561.method_43471("itemGroup.xenofall"))
            .method_47320(() -> new class_1799(AlienContent.PLASMA_PISTOL.get()))
            .method_47317((params, out) -> Xenofall.ITEMS.getEntries().forEach(entry -> out.method_45421(entry.get())))
            .method_47324());

    @Override
    public void onInitialize() {
        // The content classes are initialised before any register is flushed, so whatever entries
        // they add to these registers are in place when register() runs.
        AlienContent.init();
        EconomyContent.init();
        MutantContent.init();
        VisitedContent.init();
        LabContent.init();
        AlienForces.init();
        SovereignContent.init();
        XenoSounds.SOUNDS.register();
        BLOCKS.register();
        VisitedContent.BLOCK_ENTITIES.register();
        ENTITIES.register();
        ITEMS.register();
        TABS.register();
        STRUCTURES.register();
        PIECES.register();
        FabricHooks.init();
    }
}
