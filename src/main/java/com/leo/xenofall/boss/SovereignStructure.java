package com.leo.xenofall.boss;

import com.leo.xenofall.world.DungeonPiece;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3485;
import net.minecraft.class_7151;

/** Sovereign's lair: a surface entrance above a deep stack of labs, a
 *  checkpoint and the arena, joined by shafts. Placement is admitted only by a
 *  strict ground test; a failed test returns empty. */
public class SovereignStructure extends class_3195 {
    public static final MapCodec<SovereignStructure> CODEC = method_42699(SovereignStructure::new);

    // Vertical stack ys of the underground floors.
    public static final int LAB_A = 20, LAB_B = -14, CHECKPOINT = -38, ARENA = -59;
    public static final int ENTRANCE_GROUND = 4;

    public SovereignStructure(class_3195.class_7302 settings) { super(settings); }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 ctx) {
        int x = ctx.comp_568().method_33940();
        int z = ctx.comp_568().method_33942();
        class_2794 gen = ctx.comp_562();
        int surface = gen.method_20402(x, z, class_2902.class_2903.field_13194, ctx.comp_569(), ctx.comp_564());
        int floor = gen.method_20402(x, z, class_2902.class_2903.field_13195, ctx.comp_569(), ctx.comp_564());
        // Land only: no deep water over the floor, above sea level and not too high.
        if (surface - floor > 2 || surface < gen.method_16398() + 1 || surface > 150) return Optional.empty();
        int min = surface, max = surface;
        // The four corners at ±7 are sampled on the surface heightmap. For example, heights 70..77
        // give a spread of 7, which rejects the spot.
        for (int dx : new int[]{-7, 7}) for (int dz : new int[]{-7, 7}) {
            int h = gen.method_20402(x + dx, z + dz, class_2902.class_2903.field_13194, ctx.comp_569(), ctx.comp_564());
            min = Math.min(min, h); max = Math.max(max, h);
        }
        if (max - min > 6) return Optional.empty();

        // The grid origin is 9 back from the sampled x/z. The shaft centres sit at offsets 9 and
        // 30 from it.
        int ox = x - 9, oz = z - 9;
        // The entrance template starts 4 blocks below the surface.
        int base = surface - ENTRANCE_GROUND;
        class_3485 template = ctx.comp_565();
        return Optional.of(new class_3195.class_7150(new class_2338(x, surface, z), builder -> {
            builder.method_35462(new DungeonPiece(template, "sovereign_entrance",
                    new class_2338(ox + 2, base, oz + 2), class_2470.field_11467));
            builder.method_35462(new DungeonPiece(template, "sovereign_lab_a",
                    new class_2338(ox, LAB_A, oz), class_2470.field_11467));
            builder.method_35462(new DungeonPiece(template, "sovereign_lab_b",
                    new class_2338(ox, LAB_B, oz), class_2470.field_11467));
            builder.method_35462(new DungeonPiece(template, "sovereign_checkpoint",
                    new class_2338(ox, CHECKPOINT, oz), class_2470.field_11467));
            builder.method_35462(new DungeonPiece(template, "sovereign_arena",
                    new class_2338(ox - 2, ARENA, oz - 2), class_2470.field_11467));
            // Shafts link each floor to the one below it.
            builder.method_35462(new ShaftPiece(ox + 9, oz + 9, base + 3, LAB_A + 1));      // entrance↔A
            builder.method_35462(new ShaftPiece(ox + 30, oz + 30, LAB_A, LAB_B + 1));       // A↔B
            builder.method_35462(new ShaftPiece(ox + 9, oz + 30, LAB_B, CHECKPOINT + 1));   // B↔checkpoint
            builder.method_35462(new ShaftPiece(ox + 30, oz + 9, CHECKPOINT, ARENA + 1));   // checkpoint↔arena
        }));
    }

    @Override
    public class_7151<?> method_41618() {
        // The type registered as "sovereign_lair", which pairs with CODEC.
        return SovereignContent.LAIR.get();
    }
}
