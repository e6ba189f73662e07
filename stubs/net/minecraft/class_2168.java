// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** ServerCommandSource: the console (no player) or a player, with a permission level. */
public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean method_9259(int requiredLevel) {
        return level >= requiredLevel;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        System.out.println(feedback.get().getString());
    }

    public void method_9213(class_2561 error) {
        System.out.println(error.getString());
    }

    public MinecraftServer method_9211() {
        return server;
    }
}
