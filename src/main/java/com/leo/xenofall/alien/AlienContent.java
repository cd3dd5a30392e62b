/*
 * Declares the alien set's blocks, items and entity types as static RegistryObject fields, so
 * their register calls run in declaration order when the class first loads, which init() triggers.
 * Each block goes through block(), which registers the block and then an item of the same name
 * wrapping it. The hull(), lab() and lit() helpers build the property chains that most blocks
 * start from. Spawn-egg suppliers resolve the entity fields through get(), and attributes() hands
 * each entity type with its built attribute set to a consumer the caller supplies.
 */
package com.leo.xenofall.alien;

import com.leo.xenofall.Xenofall;
import com.leo.xenofall.compat.RegistryObject;
import com.leo.xenofall.economy.EconomyContent;
import com.leo.xenofall.entity.ProbeDroneEntity;
import com.leo.xenofall.entity.SkitterlingEntity;
import com.leo.xenofall.entity.XenoStalkerEntity;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4174;
import net.minecraft.class_4970;
import net.minecraft.class_5132;
import net.minecraft.class_8923;

public final class AlienContent {

    // ======================================================== blocks
    public static final RegistryObject<class_2248> HULL = block("alien_hull", () -> new class_2248(hull()));
    /**
     * HULL_PLATING and HULL_RIBBED differ from HULL only by name; each lambda calls hull() again
     * instead of reusing one chain.
     */
    public static final RegistryObject<class_2248> HULL_PLATING = block("alien_hull_plating", () -> new class_2248(hull()));
    public static final RegistryObject<class_2248> HULL_RIBBED = block("alien_hull_ribbed", () -> new class_2248(hull()));
    /**
     * Through lit(), the function given to method_9631 returns 6 for every state of this block.
     */
    public static final RegistryObject<class_2248> HULL_TRIM = block("alien_hull_trim",
        () -> new class_2248(lit(hull(), 6)));
    /**
     * LIGHT adds method_9632(2.0F) and a different method_9626 sound to the hull chain; its lit
     * value of 13 is the highest in the set.
     */
    public static final RegistryObject<class_2248> LIGHT = block("alien_light",
        () -> new class_2248(lit(hull().method_9632(2.0F), 13).method_9626(class_2498.field_11537)));
    public static final RegistryObject<class_2248> FLOOR = block("alien_floor", () -> new class_2248(hull()));
    /**
     * REGOLITH uses neither hull() nor lab(); it builds its own chain from Xenofall.bprops().
     */
    public static final RegistryObject<class_2248> REGOLITH = block("scorched_regolith", () -> new class_2248(
        Xenofall.bprops().method_31710(class_3620.field_16009)
            .method_9632(1.2F).method_29292().method_9626(class_2498.field_22143)));

    /**
     * The lab blocks start from lab(), which differs from hull() in the class_3620 constant, the
     * method_9629 pair and the sound.
     */
    public static final RegistryObject<class_2248> LAB_PANEL = block("lab_panel", () -> new class_2248(lab()));
    public static final RegistryObject<class_2248> LAB_VENT = block("lab_panel_vent", () -> new class_2248(lab()));
    public static final RegistryObject<class_2248> LAB_FLOOR = block("lab_floor", () -> new class_2248(lab()));
    /**
     * WARNING_LIGHT follows the LIGHT pattern, but on lab() and with a lit value of 10.
     */
    public static final RegistryObject<class_2248> WARNING_LIGHT = block("warning_light",
        () -> new class_2248(lit(lab().method_9632(2.0F), 10).method_9626(class_2498.field_11537)));
    public static final RegistryObject<class_2248> DECON_GRATE = block("decon_grate", () -> new class_2248(lab()));

    public static final RegistryObject<class_2248> BIOMASS = block("xeno_biomass", () -> new class_2248(
        lit(Xenofall.bprops().method_31710(class_3620.field_16014)
            .method_9632(1.0F).method_29292().method_9626(class_2498.field_11545), 3)));

    // unbreakable gate block
    public static final RegistryObject<class_2248> SECURITY_GATE = block("security_gate", () -> new SecurityGateBlock(
        Xenofall.bprops().method_31710(class_3620.field_16005)
            .method_9629(-1.0F, 3.6E6F).method_42327().method_9626(class_2498.field_22150)));

    /**
     * Each of the four predicate lambdas ignores its arguments and returns false for every state
     * and position. CRYO_GLASS repeats this chain and adds a constant 4 inline instead of calling
     * lit().
     */
    public static final RegistryObject<class_2248> ALIEN_GLASS = block("alien_glass", () -> new class_8923
        (Xenofall.bprops().method_9629(1.5F, 6.0F).method_9626(class_2498.field_11537).method_22488()
            .method_26235((s, l, p, t) -> false).method_26236((s, l, p) -> false)
            .method_26243((s, l, p) -> false).method_26245((s, l, p) -> false)));
    public static final RegistryObject<class_2248> CRYO_GLASS = block("cryo_glass", () -> new class_8923
        (Xenofall.bprops().method_9629(1.5F, 6.0F).method_9626(class_2498.field_11537)
            .method_9631(s -> 4).method_22488()
            .method_26235((s, l, p, t) -> false).method_26236((s, l, p) -> false)
            .method_26243((s, l, p) -> false).method_26245((s, l, p) -> false)));

    // decorative conduits and cryo tubes
    public static final RegistryObject<class_2248> CONDUIT = block("alien_conduit", () -> new class_2465(lit(hull(),9)));
    /**
     * CONDUIT above is the only class_2465 here; the cryo tube base and cap stay plain class_2248,
     * with lit values 8 and 6.
     */
    public static final RegistryObject<class_2248> CRYO_BASE = block("cryo_tube_base", () -> new class_2248(
        lit(hull(), 8)));
    public static final RegistryObject<class_2248> CRYO_CAP = block("cryo_tube_cap", () -> new class_2248(
        lit(hull(), 6)));

    /**
     * CONSOLE and MONITOR both add method_9632(3.0F) to hull(), but only CONSOLE also calls
     * method_22488, as the two glass blocks do.
     */
    public static final RegistryObject<class_2248> CONSOLE = block("alien_console", () -> new AlienConsoleBlock(
        lit(hull().method_9632(3.0F), 5).method_22488()));
    public static final RegistryObject<class_2248> MONITOR = block("alien_monitor", () -> new AlienMonitorBlock(
        lit(hull().method_9632(3.0F), 6)));

    // ======================================================== items
    public static final RegistryObject<class_1792> ALLOY = Xenofall.ITEMS.register("alien_alloy",
        () -> new class_1792(Xenofall.props()));
    /**
     * ENERGY_CELL, SPACE_RATION and KEYCARD are plain Described items, so their one addition is
     * the tooltip line.
     */
    public static final RegistryObject<class_1792> ENERGY_CELL = Xenofall.ITEMS.register("energy_cell",
        () -> new AlienGadgets.Described(Xenofall.props().method_7894(class_1814.field_8907)));
    /**
     * All four gadgets share the repairs_stun tag in method_61647 and differ in their method_7895
     * values: 160, 48, 64 and 32. Each use through Described.spend passes 1 to method_7970 unless
     * the player's field_7477 flag is set.
     */
    public static final RegistryObject<class_1792> PLASMA_PISTOL = Xenofall.ITEMS.register("plasma_pistol",
        () -> new AlienGadgets.PlasmaPistol(Xenofall.props().method_61647(EconomyContent.itemTag("repairs_stun"))
            .method_7895(160).method_7894(class_1814.field_8903)));
    public static final RegistryObject<class_1792> PHASE_SHIFTER = Xenofall.ITEMS.register("phase_shifter",
        () -> new AlienGadgets.PhaseShifter(Xenofall.props().method_61647(EconomyContent.itemTag("repairs_stun"))
            .method_7895(48).method_7894(class_1814.field_8903)));
    public static final RegistryObject<class_1792> BIO_SCANNER = Xenofall.ITEMS.register("bio_scanner",
        () -> new AlienGadgets.BioScanner(Xenofall.props().method_61647(EconomyContent.itemTag("repairs_stun"))
            .method_7895(64).method_7894(class_1814.field_8907)));
    public static final RegistryObject<class_1792> GRAVITY_LIFTER = Xenofall.ITEMS.register("gravity_lifter",
        () -> new AlienGadgets.GravityLifter(Xenofall.props().method_61647(EconomyContent.itemTag("repairs_stun"))
            .method_7895(32).method_7894(class_1814.field_8903)));
    public static final RegistryObject<class_1792> SPACE_RATION = Xenofall.ITEMS.register("space_ration",
        () -> new AlienGadgets.Described(Xenofall.props().method_19265(
            new class_4174.class_4175().method_19238(6).method_19237(0.7F).method_19242())));
    public static final RegistryObject<class_1792> DATA_CHIP = Xenofall.ITEMS.register("alien_data_chip",
        () -> new AlienGadgets.DataChip(Xenofall.props().method_7889(16)));
    public static final RegistryObject<class_1792> KEYCARD = Xenofall.ITEMS.register("lab_keycard",
        () -> new AlienGadgets.Described(Xenofall.props().method_7889(4).method_7894(class_1814.field_8907)));

    // ======================================================== entities
    public static final RegistryObject<class_1299<XenoStalkerEntity>> XENO_STALKER =
        Xenofall.ENTITIES.register("xeno_stalker", () -> class_1299.class_1300
            .method_5903(XenoStalkerEntity::new, class_1311.field_6302)
            .method_17687(0.8F, 2.7F).method_27299(8).method_5905(Xenofall.ekey("xeno_stalker")));
    /**
     * Each entity type is built from its constructor reference and class_1311.field_6302, and
     * passes 8 to method_27299. It is closed with Xenofall.ekey under the same string as its
     * registry name. Only PROBE_DRONE adds method_19947.
     */
    public static final RegistryObject<class_1299<ProbeDroneEntity>> PROBE_DRONE =
        Xenofall.ENTITIES.register("probe_drone", () -> class_1299.class_1300
            .method_5903(ProbeDroneEntity::new, class_1311.field_6302)
            .method_17687(0.9F, 0.8F).method_27299(8).method_19947().method_5905(Xenofall.ekey("probe_drone")));
    public static final RegistryObject<class_1299<SkitterlingEntity>> SKITTERLING =
        Xenofall.ENTITIES.register("skitterling", () -> class_1299.class_1300
            .method_5903(SkitterlingEntity::new, class_1311.field_6302)
            .method_17687(0.7F, 0.45F).method_27299(8).method_5905(Xenofall.ekey("skitterling")));

    /**
     * Egg suppliers call the entity field's get(), so the entity entry must resolve before an egg
     * is constructed. The entity fields are declared above the eggs, so their register calls run
     * earlier during static initialisation.
     */
    public static final RegistryObject<class_1792> XENO_STALKER_EGG = Xenofall.ITEMS.register(
        "xeno_stalker_spawn_egg",
        () -> new class_1826(Xenofall.props().method_72499(XENO_STALKER.get())));
    public static final RegistryObject<class_1792> PROBE_DRONE_EGG = Xenofall.ITEMS.register("probe_drone_spawn_egg",
        () -> new class_1826(Xenofall.props().method_72499(PROBE_DRONE.get())));
    public static final RegistryObject<class_1792> SKITTERLING_EGG = Xenofall.ITEMS.register("skitterling_spawn_egg",
        () -> new class_1826(Xenofall.props().method_72499(SKITTERLING.get())));

    private AlienContent() {
    }

    /** Forces class loading so the static registrations above run. */
    public static void init() {
    }

    /**
     * hull() is the base chain for HULL, the plating, ribbed and trim variants, LIGHT, FLOOR,
     * CONDUIT, the cryo parts, CONSOLE and MONITOR. Callers chain further calls onto the returned
     * value.
     */
    private static class_4970.class_2251 hull() {
        return Xenofall.bprops().method_31710(class_3620.field_16009)
            .method_9629(5.0F, 9.0F).method_29292().method_9626(class_2498.field_22150);
    }

    private static class_4970.class_2251 lab() {
        return Xenofall.bprops().method_31710(class_3620.field_16025)
            .method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_11533);
    }

    /**
     * The lambda ignores its state argument and returns the captured light. For example,
     * lit(hull(), 9) for CONDUIT yields 9 for every state.
     */
    private static class_4970.class_2251 lit(class_4970.class_2251 props, int light) {
        return props.method_9631(s -> light);
    }

    /** Registers a block and its matching block item in one go. */
    private static RegistryObject<class_2248> block(String name, Supplier<class_2248> factory) {
        // The item supplier calls registered.get() only when it runs, so the item wraps exactly
        // the entry returned here.
        RegistryObject<class_2248> registered = Xenofall.BLOCKS.register(name, factory);
        // Every block field above is created through this helper, so each one gets a class_1747
        // item built from Xenofall.props() plus method_63685.
        Xenofall.ITEMS.register(name, () -> new class_1747(registered.get(),
            Xenofall.props().method_63685()));
        return registered;
    }

    /**
     * Sends one pair per entity type to the consumer: the resolved type and method_26866 applied
     * to that entity class's attributes() builder. Because it calls get() on the entity fields, it
     * must run after those entries can be resolved.
     */
    public static void attributes(BiConsumer
                                      <class_1299<? extends class_1309>, class_5132> e) {
        e.accept(XENO_STALKER.get(), XenoStalkerEntity.attributes().method_26866());
        e.accept(PROBE_DRONE.get(), ProbeDroneEntity.attributes().method_26866());
        e.accept(SKITTERLING.get(), SkitterlingEntity.attributes().method_26866());
    }
}
