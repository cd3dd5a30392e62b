// Stand-in for Minecraft's CommandSource (class_2172): only what the mod calls.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    static CompletableFuture<Suggestions> method_9265(Iterable<String> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String candidate : candidates) {
            // Prefix only; Minecraft also matches text following an underscore.
            if (candidate.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(candidate);
        }
        return builder.buildFuture();
    }
}
