/*
 * Decides whether and where a dungeon built from one named template may generate, and returns a
 * single DungeonPiece to place. CODEC reads the shared structure settings plus the template name
 * from "template". method_38676 loads the template, samples terrain heights from the generator at
 * the chunk point and at four corners, and rejects the spot by rules that depend on the template
 * name. "cyclops_island" instead needs a seabed well below sea level and sits just above the sea.
 * An accepted spot yields a pivot sunk by XenoCommands.ground and a piece origin offset so the
 * template is centred on that pivot.
 */
package com.leo.xenofall.world;

import com.leo.xenofall.XenoCommands;
import com.leo.xenofall.Xenofall;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_7151;

public class DungeonStructure extends class_3195 {

    public static final MapCodec<DungeonStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            method_42697(instance),
            Codec.STRING.fieldOf("template").forGetter(structure -> structure.templateName)
    ).apply(instance, DungeonStructure::new));

    private final String templateName;

    public DungeonStructure(class_3195.class_7302 settings, String templateName) {
        super(settings);
        this.templateName = templateName;
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        var template = context.comp_565().method_15091(Xenofall.id(templateName));
        // A template whose size has zero on method_10263 is not placed at all.
        if (template.method_15160().method_10263() == 0) return Optional.empty();

        var rotation = class_2470.method_16548(context.comp_566());
        // Half the larger horizontal size, by integer division; a 15 by 9 template gives 15 / 2 =
        // 7.
        int radius = Math.max(template.method_15160().method_10263(), template.method_15160().method_10260()) / 2;
        int x = context.comp_568().method_33940();
        int z = context.comp_568().method_33942();
        var generator = context.comp_562();
        boolean island = templateName.equals("cyclops_island");
        int surface = generator.method_20402(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
        int floor = generator.method_20402(x, z, class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
        int sea = generator.method_16398();
        if (island) {
            // With sea at 63, the floor must lie from 13 to 60 inclusive; the piece then sits at
            // surface 64 whatever the land height.
            if (floor >= sea - 2 || floor < sea - 50) return Optional.empty();
            surface = sea + 1;
        } else {
            // A gap of more than 3 between the two height readings rejects the spot.
            if (surface - floor > 3) return Optional.empty();
            // These four templates need a surface at least 9 above sea level.
            if ((templateName.equals("forgotten_quarry") || templateName.equals("sunken_tomb") || templateName.equals("pillager_mine") || templateName.equals("crypt_chapel")) && surface < sea + 9) {
                return Optional.empty();
            }
            int min = surface;
            int max = surface;
            // Samples the four corners at plus and minus radius to measure how uneven the ground
            // is under the template.
            for (int dx : new int[]{-radius, radius}) {
                for (int dz : new int[]{-radius, radius}) {
                    int height = generator.method_20402(x + dx, z + dz, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
                    min = Math.min(min, height);
                    max = Math.max(max, height);
                }
            }
            // More than 12 blocks between the lowest and highest of the five samples, or a surface
            // more than 2 below sea level, rejects the spot.
            if (max - min > 12 || surface < sea - 2) return Optional.empty();
            // Names in XenoCommands.ALIEN get stricter limits, a spread of at most 8 and a surface
            // at or above sea level plus one.
            if (XenoCommands.ALIEN.contains(templateName) && (max - min > 8 || surface < sea + 1))
                return Optional.empty();
        }
        int ground = XenoCommands.ground(templateName);
        // Lowers the pivot by the per-template ground depth so part of the template sits below the
        // surface.
        var pivot = new class_2338(x, surface - ground, z);
        // Shifts by minus half the template size after applying rotation, so a 15 by 9 template
        // starts at offset (-7, 0, -4) before rotation and stays centred on the pivot.
        var origin = pivot.method_10081(new class_2338(-template.method_15160().method_10263() / 2, 0, -template.method_15160().method_10260() / 2).method_10070(rotation));
        return Optional.of(new class_3195.class_7150(pivot, builder -> builder.method_35462(new DungeonPiece(context.comp_565(), templateName, origin, rotation))));
    }

    /**
     * Ties this structure to the type registered as Xenofall.DUNGEON.
     */
    @Override
    public class_7151<?> method_41618() {
        return Xenofall.DUNGEON.get();
    }
}
