/*
 * Declares the mod's ores, materials, smithing template, tool materials, weapons and armor as
 * static fields. Each entry is registered through `Xenofall.ITEMS` or `Xenofall.BLOCKS` while the
 * class initializes. Calling the empty `init()` loads the class and so runs every one of these
 * initializers. Three helpers do the repeated work: `block` pairs each block with a block item of
 * the same name, `set` builds one armor piece per slot from a `GearMaterial`, and `info` builds
 * `Gear.Info` items.
 */
package com.leo.xenofall.economy;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.RegistryObject;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2498;
import net.minecraft.class_3620;

/** Ores, materials, circuits, and xeno gear. */
public final class EconomyContent {
    private EconomyContent() {}

    public static void init() {} // touch to run <clinit>

    // ---- Blocks + item forms ----
    public static final RegistryObject<net.minecraft.class_2248> XENO_ORE = block("xeno_ore",
            () -> new net.minecraft.class_2431(
                    net.minecraft.class_6019.method_35017(2, 5),
                    Xenofall.bprops().method_31710(class_3620.field_16009)
                            .method_9629(4f, 6f).method_29292().method_9626(class_2498.field_22143)
                            .method_9631(s -> 4)));

    /**
     * Its id is reused by the feature key that `FabricHooks` adds to overworld biomes. It differs
     * from xeno ore in its 3 to 7 range, its 4.5 and 9 strength values and its sound, and it sets
     * no `method_9631` value.
     */
    public static final RegistryObject<net.minecraft.class_2248> METEORITE_ORE = block("meteorite_ore",
            () -> new net.minecraft.class_2431(
                    net.minecraft.class_6019.method_35017(3, 7),
                    Xenofall.bprops().method_31710(class_3620.field_16007)
                            .method_9629(4.5f, 9f).method_29292().method_9626(class_2498.field_22151)));

    public static final RegistryObject<net.minecraft.class_2248> XENITE_BLOCK = block("xenite_block",
            () -> new net.minecraft.class_2248(
                    Xenofall.bprops().method_31710(class_3620.field_16026)
                            .method_9629(5f, 8f).method_29292().method_9626(class_2498.field_22150)
                            .method_9631(s -> 6)));

    /**
     * All four `info` items pass a null tier, so `Gear.tip` shows only the description line for
     * them. The operator only adjusts the properties that `Xenofall.props()` returns.
     */
    public static final RegistryObject<class_1792> RAW_XENITE = info("raw_xenite", p -> p, null);
    public static final RegistryObject<class_1792> XENITE_INGOT = info("xenite_ingot", p -> p, null);
    public static final RegistryObject<class_1792> METEORITE_FRAGMENT = info("meteorite_fragment",
            p -> p.method_7894(class_1814.field_8907), null);
    public static final RegistryObject<class_1792> XENO_CIRCUIT = info("xeno_circuit",
            p -> p.method_7894(class_1814.field_8907), null);

    // ---- Xeno upgrade smithing template ----
    @SuppressWarnings("deprecation")
    public static final RegistryObject<class_1792> XENO_TEMPLATE =
            Xenofall.ITEMS.register("xeno_upgrade_smithing_template", () -> new net.minecraft.class_8052(
                    net.minecraft.class_2561.method_43471(
                            "item.xenofall.xeno_upgrade_smithing_template.applies_to").method_27692(class_124.field_1078),
                    net.minecraft.class_2561.method_43471(
                            "item.xenofall.xeno_upgrade_smithing_template.ingredients").method_27692(class_124.field_1078),
                    net.minecraft.class_2561.method_43471(
                            "item.xenofall.xeno_upgrade_smithing_template.base"),
                    net.minecraft.class_2561.method_43471(
                            "item.xenofall.xeno_upgrade_smithing_template.additions"),
                    List.of(mc("item/empty_armor_slot_helmet"), mc("item/empty_slot_sword"),
                            mc("item/empty_armor_slot_chestplate"), mc("item/empty_armor_slot_leggings"),
                            mc("item/empty_armor_slot_boots")),
                    List.of(mc("item/empty_slot_ingot"), mc("item/empty_slot_redstone_dust")),
                    Xenofall.props()));

    // ---- Tool materials + weapons ----
    public static net.minecraft.class_6862<class_1792> itemTag(String n) {
        // Builds a tag key for `class_1792` under the mod's namespace; for example,
        // `"repairs_xeno"` becomes `Xenofall.id("repairs_xeno")`. It only creates the key and does
        // not check that the tag has any entries.
        return net.minecraft.class_6862.method_40092(net.minecraft.class_7924.field_41197, Xenofall.id(n));
    }

    /**
     * Built eagerly while the class initializes. The blade suppliers read these fields only when
     * they run, by which point both are set. `XENITE` shares the `repairs_xeno` tag with the rifle
     * and the XENO armor material.
     */
    public static final net.minecraft.class_9886 XENITE = new net.minecraft.class_9886(
            net.minecraft.class_3481.field_49926, 1800, 8.5f, 3.5f, 16, itemTag("repairs_xeno"));
    public static final net.minecraft.class_9886 STUN = new net.minecraft.class_9886(
            net.minecraft.class_3481.field_49927, 260, 6f, 1f, 14, itemTag("repairs_stun"));

    /**
     * The supplier is a lambda, so the `Blade` is only built when the register runs it. `"xeno"`
     * becomes the tooltip tier, and `IGNITE` selects the on-hit effect.
     */
    public static final RegistryObject<class_1792> PLASMA_BLADE = Xenofall.ITEMS.register("plasma_blade",
            () -> new Gear.Blade(XENITE, 3, -2.4f,
                    Xenofall.props().method_7894(class_1814.field_8903)
                            .method_24359(), "xeno", Gear.Blade.IGNITE));
    public static final RegistryObject<class_1792> STUN_BATON = Xenofall.ITEMS.register("stun_baton",
            () -> new Gear.Blade(STUN, 2, -2.0f, Xenofall.props().method_7894(class_1814.field_8907),
                    "alien_tool", Gear.Blade.STUN));
    /**
     * The rifle takes its repair tag and the value 640 directly here rather than from a tool
     * material. Its charge and cooldown come from `PulseRifle`'s own constants.
     */
    public static final RegistryObject<class_1792> PULSE_RIFLE = Xenofall.ITEMS.register("pulse_rifle",
            () -> new PulseRifle(Xenofall.props().method_61647(itemTag("repairs_xeno")).method_7895(640)
                    .method_7894(class_1814.field_8903)));

    // ---- Xeno armor ----
    public static final RegistryObject<class_1792>[] XENO = set(GearMaterial.XENO, class_1814.field_8903);

    /**
     * One armor material per constant. The constructor turns the plain defense array into the slot
     * map that `class_1741` takes, so adding a material means adding a constant with its own id
     * and repair tag.
     */
    public enum GearMaterial {
        XENO("xeno", 35, new int[] {3, 6, 8, 3}, 18, 2.5f, 0.05f,
                net.minecraft.class_3417.field_21866, "repairs_xeno");

        public final String id;
        private final net.minecraft.class_1741 material;
        GearMaterial(String id, int dur, int[] def, int ench, float tough, float kb,
                net.minecraft.class_6880<net.minecraft.class_3414> sound, String repair) {
            this.id = id;
            // `def` is read by index: `[0]` goes to `field_41937`, `[1]` to `field_41936`, `[2]`
            // to `field_41935` and `[3]` to `field_41934`. `field_48838` reuses `def[2]`, so for
            // XENO that entry is 8, the same as index 2. An array shorter than four throws
            // `ArrayIndexOutOfBoundsException`.
            java.util.EnumMap<net.minecraft.class_8051, Integer> d = new java.util.EnumMap<>(net.minecraft.class_8051.class);
            d.put(net.minecraft.class_8051.field_41937, def[0]); d.put(net.minecraft.class_8051.field_41936, def[1]);
            d.put(net.minecraft.class_8051.field_41935, def[2]); d.put(net.minecraft.class_8051.field_41934, def[3]);
            d.put(net.minecraft.class_8051.field_48838, def[2]); // body
            // The material key is built from the same id as the constant, so XENO's key is
            // `Xenofall.id("xeno")` in the `class_10191.field_55214` registry.
            this.material = new net.minecraft.class_1741(dur, d, ench, sound, tough, kb,
                    itemTag(repair), net.minecraft.class_5321.method_29179(
                            net.minecraft.class_10191.field_55214, Xenofall.id(id)));
        }
        public net.minecraft.class_1741 material() { return material; }
    }

    @SuppressWarnings("unchecked")
    private static RegistryObject<class_1792>[] set(GearMaterial m, class_1814 r) {
        // The output array holds exactly four pieces, one per slot in the loop below. Adding a
        // slot would also need a larger array.
        RegistryObject<class_1792>[] out = new RegistryObject[4]; int i = 0;
        // Slots are visited in reverse of the defense array's order: `out[0]` is `field_41934` and
        // `out[3]` is `field_41937`. Each name joins the material id, an underscore and the slot's
        // `method_48400` string.
        for (net.minecraft.class_8051 t : new net.minecraft.class_8051[] {
                net.minecraft.class_8051.field_41934, net.minecraft.class_8051.field_41935,
                net.minecraft.class_8051.field_41936, net.minecraft.class_8051.field_41937}) {
            out[i++] = Xenofall.ITEMS.register(m.id + "_" + t.method_48400(),
                    () -> { var p = Xenofall.props().method_7894(r)
                            .method_66332(m.material(), t);
                            // Only the XENO material gets `method_24359` on its properties, as
                            // `PLASMA_BLADE` does. The variables `m`, `t` and `r` are captured per
                            // loop pass, so each supplier builds its own slot.
                            if (m == GearMaterial.XENO) p.method_24359();
                            return new Gear.Armor(m, p); });
        }
        return out;
    }

    // ---- registration helpers ----
    private static net.minecraft.class_2960 mc(String p) { return net.minecraft.class_2960.method_60655("minecraft", p); }

    /**
     * The tier string reaches `Gear.Info` unchanged; null means the tooltip gets no tier line.
     */
    private static RegistryObject<class_1792> info(String name,
            java.util.function.UnaryOperator<net.minecraft.class_1792.class_1793> p, @org.jetbrains.annotations.Nullable String tier) {
        return Xenofall.ITEMS.register(name, () -> new Gear.Info(p.apply(Xenofall.props()), tier));
    }

    /**
     * The block item gets the same name, so block and item share one id in their separate
     * registries.
     */
    private static RegistryObject<net.minecraft.class_2248> block(String name, Supplier<net.minecraft.class_2248> s) {
        RegistryObject<net.minecraft.class_2248> b = Xenofall.BLOCKS.register(name, s);
        // `b.get()` runs only when this item supplier runs, not now. Through a `DeferredRegister`
        // it throws `IllegalStateException` until the block's entry has been registered, so the
        // blocks must register before the items.
        Xenofall.ITEMS.register(name, () -> new net.minecraft.class_1747(b.get(), Xenofall.props().method_63685()));
        return b;
    }
}
