// Replacement for Brigadier's CommandDispatcher: own code, written from the mod's callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Splits on spaces, so each argument is exactly one word, unlike Brigadier's reader-based
     * parsing. A command that has no executes throws a message listing the usable children,
     * instead of Brigadier's unknown-command error.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split(" +");
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(words, words.length, source, args);
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command '" + input.trim() + "', expected: "
                    + node.children.values().stream().filter(c -> c.requirement.test(source))
                            .map(c -> c.type == null ? c.name : "<" + c.name + ">").collect(Collectors.joining(" | ")));
        }
        return node.command.run(new CommandContext<>(source, args));
    }

    /**
     * Takes the raw string and throws when an earlier word fails to match, whereas Brigadier's
     * version takes ParseResults and declares no exception.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] words = input.split(" ", -1);
        String last = words[words.length - 1];
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(words, words.length - 1, source, args);
        List<String> out = new ArrayList<>();
        for (CommandNode<S> child : node.children.values()) {
            if (!child.requirement.test(source)) continue;
            if (child.type == null && child.name.startsWith(last)) out.add(child.name);
            if (child.suggestions != null) {
                out.addAll(child.suggestions.getSuggestions(new CommandContext<>(source, args),
                        new SuggestionsBuilder(input, input.length() - last.length())).join().getList());
            }
        }
        return CompletableFuture.completedFuture(new Suggestions(out));
    }

    private CommandNode<S> walk(String[] words, int count, S source, Map<String, Object> args) throws CommandSyntaxException {
        CommandNode<S> node = root;
        for (int i = 0; i < count; i++) {
            String word = words[i];
            CommandNode<S> next = node.children.get(word);
            CommandSyntaxException failure = null;
            if (next != null && next.type == null) {
                if (!next.requirement.test(source)) next = null;
            } else {
                next = null;
                for (CommandNode<S> child : node.children.values()) {
                    if (child.type == null || !child.requirement.test(source)) continue;
                    try {
                        args.put(child.name, child.type.parse(word));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        failure = e;
                    }
                }
            }
            if (next == null) {
                if (failure != null) throw failure;
                throw new CommandSyntaxException((node == root ? "Unknown command: " : "Incorrect argument for command: ") + word);
            }
            node = next;
        }
        return node;
    }
}
