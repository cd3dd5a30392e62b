/*
 * Registers the /xenofall command tree and holds the site names it works with. The list subcommand
 * prints the known sites. Three subcommands hand their work to VisitedCommands: visited,
 * visited_count and alien_site. The place subcommand checks the site name and the dimension, then
 * loads the structure template of that name and stamps it in front of the command source, sunk by
 * the depth that ground gives. ALIEN holds every entry of DUNGEONS except mutant_lab.
 */
package com.leo.xenofall;

import com.leo.xenofall.visited.VisitedCommands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_9822;

public final class XenoCommands {
    private XenoCommands() {}

    public static final List<String> DUNGEONS = List.of("crashed_mothership", "scout_pod_crater", "buried_outpost", "cryo_lab", "alien_tower", "mutant_lab");
    public static final Set<String> ALIEN = Set.of("crashed_mothership", "scout_pod_crater", "buried_outpost", "cryo_lab", "alien_tower");

    /**
     * Gives how many blocks a site's template is sunk below the command position, so its floor
     * meets the ground. Any name not listed gets 4; for example, buried_outpost is placed 17
     * blocks down.
     */
    public static int ground(String name) {
        switch (name) {
            case "alien_tower":
                return 3;
            case "crashed_mothership":
                return 7;
            case "scout_pod_crater":
                return 6;
            case "cryo_lab":
                return 8;
            case "buried_outpost":
                return 17;
            case "mutant_lab":
                return 19;
            default:
                return 4;
        }
    }

    public static void commands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("xenofall")
                        .then(class_2170.method_9247("list").executes(ctx -> {
                            // sovereign_lair is appended by hand and is not in DUNGEONS, so the
                            // place subcommand rejects it as unknown.
                            ctx.getSource().method_9226(() -> class_2561.method_43470(String.join(", ", DUNGEONS) + ", sovereign_lair. /locate structure xenofall:<name>"), false);
                            return 1;
                        }))
                        .then(class_2170.method_9247("visited").executes(ctx -> VisitedCommands.here(ctx.getSource())))
                        .then(class_2170.method_9247("visited_count").requires(class_2170.method_71774(class_2170.field_31839))
                                .then(class_2170.method_9244("chunks", IntegerArgumentType.integer(8, 400))
                                        .executes(ctx -> VisitedCommands.count(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "chunks")))))
                        .then(class_2170.method_9247("alien_site").requires(class_2170.method_71774(class_2170.field_31839))
                                .executes(ctx -> VisitedCommands.site(ctx.getSource())))
                        .then(class_2170.method_9247("place").requires(class_2170.method_71774(class_2170.field_31839))
                                .then(class_2170.method_9244("dungeon", StringArgumentType.word())
                                        .suggests((ctx, builder) -> class_2172.method_9265(DUNGEONS, builder))
                                        .executes(ctx -> {
                                            String name = StringArgumentType.getString(ctx, "dungeon");
                                            // The word argument accepts any word and the
                                            // suggestions are only hints, so the name is checked
                                            // against DUNGEONS here.
                                            if (!DUNGEONS.contains(name)) {
                                                ctx.getSource().method_9213(class_2561.method_43470("Unknown site."));
                                                return 0;
                                            }
                                            class_3218 level = ctx.getSource().method_9225();
                                            // Any level other than class_1937.field_25179 is
                                            // refused with the translated overworld message before
                                            // a template is loaded.
                                            if (!level.method_27983().equals(class_1937.field_25179)) {
                                                ctx.getSource().method_9213(class_2561.method_43471("command.xenofall.overworld"));
                                                return 0;
                                            }
                                            class_3499 template = level.method_14183().method_15091(Xenofall.id(name));
                                            // The origin is the source position floored to a block
                                            // and shifted to centre the template's width on it,
                                            // sunk by ground and moved 12 blocks along z. For a
                                            // 31-wide cryo_lab, x moves by -15 (integer division),
                                            // y by -8 and z by +12.
                                            class_2338 pos = class_2338.method_49638(ctx.getSource().method_9222())
                                                    .method_10069(-template.method_15160().method_10263() / 2, -ground(name), 12);
                                            // The same position is passed twice, once as the
                                            // placement origin and once as the pivot, and the
                                            // placement uses the level's own random source.
                                            boolean placed = template.method_15172(level, pos, pos,
                                                    new class_3492().method_15133(false).method_61020(class_9822.field_52237).method_27264(true),
                                                    level.field_9229, 2);
                                            // The feedback is sent even when placement fails; only
                                            // the returned value, 1 or 0, shows whether it worked.
                                            ctx.getSource().method_9226(() -> class_2561.method_43470(name + " @ " + pos.method_23854()), false);
                                            return placed ? 1 : 0;
                                        }))));
    }
}
