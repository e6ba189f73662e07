// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

/** EntityArgumentType: here one player, given by name. */
public class class_2186 implements ArgumentType<String> {

    public static class_2186 method_9305() {
        return new class_2186();
    }

    /** The online player of the name given to that argument. */
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return player(context.getSource().method_9211(), context.getArgument(name, String.class));
    }

    /** The online player of that name, else an error. */
    public static class_3222 player(MinecraftServer server, String name) throws CommandSyntaxException {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
