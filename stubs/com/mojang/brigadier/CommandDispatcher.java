// Stand-in of the host (brigadier), for the tests and the stand-in server.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.List;

/** The command tree: runs a command line, one word a node. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        // Splits on runs of spaces, unlike brigadier, which reads quoted and greedy arguments, so
        // no argument here holds a space.
        Command<S> command = walk(List.of(input.trim().split(" +")), context).getCommand();
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.run(context);
    }

    /** What the tree suggests for the last word of the input. */
    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        List<String> words = List.of(input.split(" ", -1));
        CommandContext<S> context = new CommandContext<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder(words.get(words.size() - 1));
        for (ArgumentBuilder<S, ?> child : walk(words.subList(0, words.size() - 1), context).getArguments()) {
            if (child.getSuggestionsProvider() != null) {
                child.getSuggestionsProvider().getSuggestions(context, builder);
            }
        }
        return builder.build().getList();
    }

    private ArgumentBuilder<S, ?> walk(List<String> words, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                // Takes the first accepting child and never backtracks, unlike brigadier, which
                // tries each child and keeps the best parse.
                if (child.getRequirement().test(context.getSource()) && child.accepts(word, context)) {
                    next = child;
                    break;
                }
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command: " + String.join(" ", words));
            node = next;
        }
        return node;
    }
}
