/*
 * Creates one sound event per entry of NAMES on the SOUNDS deferred register, each with the
 * xenofall id of its name. It also remembers each registry handle by name so that callers can look
 * a sound up by its plain string. The static block runs when the class loads, so every handle
 * exists before SOUNDS.register is called from the mod initialiser.
 */
package com.leo.xenofall;

import com.leo.xenofall.compat.DeferredRegister;
import com.leo.xenofall.compat.RegistryObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3414;
import net.minecraft.class_7924;

public final class XenoSounds {
    public static final DeferredRegister<class_3414> SOUNDS = DeferredRegister.create(class_7924.field_41225, Xenofall.ID);
    public static final String[] NAMES = {"alien_antenna_hum","alien_antenna_whisper","alien_sovereign_ambient","alien_sovereign_attack","alien_sovereign_beam","alien_sovereign_death","alien_sovereign_hurt","alien_sovereign_music","alien_sovereign_phase","alien_sovereign_roar","alien_sovereign_slam","alien_sovereign_summon","alien_sovereign_teleport","brute_zombie_ambient","brute_zombie_attack","brute_zombie_death","brute_zombie_hurt","brute_zombie_step","collaborator_transform","exo_brute_ambient","exo_brute_attack","exo_brute_death","exo_brute_hurt","exo_brute_step","flesh_spider_ambient","flesh_spider_attack","flesh_spider_death","flesh_spider_hurt","flesh_spider_step","infected_villager_ambient","infected_villager_hurt","infected_villager_transform","mutant_zombie_ambient","mutant_zombie_attack","mutant_zombie_death","mutant_zombie_hurt","phase_assassin_ambient","phase_assassin_attack","phase_assassin_blink","phase_assassin_death","phase_assassin_hurt","probe_drone_alert","probe_drone_ambient","probe_drone_death","probe_drone_hurt","probe_drone_scan","probe_drone_shoot","psion_ambient","psion_cast","psion_death","psion_hurt","psion_shield","psion_summon","skitterling_ambient","skitterling_death","skitterling_hurt","skitterling_leap","xeno_soldier_ambient","xeno_soldier_attack","xeno_soldier_charge","xeno_soldier_death","xeno_soldier_hurt","xeno_soldier_shoot","xeno_stalker_ambient","xeno_stalker_attack","xeno_stalker_cloak","xeno_stalker_death","xeno_stalker_hurt","xeno_stalker_shriek","xeno_stalker_step"};
    private static final Map<String, RegistryObject<class_3414>> BY_NAME = new HashMap<>();
    static {
        // The enhanced-for variable is a new variable on each pass, so each lambda captures its
        // own name and builds its own id.
        for (String sound : NAMES) BY_NAME.put(sound, SOUNDS.register(sound, () -> class_3414.method_47908(Xenofall.id(sound))));
    }
    private XenoSounds() {}
    /**
     * A name that is not in NAMES makes BY_NAME.get return null, so the call fails with a
     * NullPointerException; callers with uncertain names should check has first.
     */
    public static class_3414 get(String name) { return BY_NAME.get(name).get(); }
    public static boolean has(String name) { return BY_NAME.containsKey(name); }
}
