// Stand-in of the host (Fabric Loader and a dedicated Minecraft server): the program's start.
// Run in the server folder; reads console lines until "stop" or the end of input (see README).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5218;
import net.minecraft.class_5250;

public final class Main {

    public static void main(String[] args) throws Exception {
        JsonObject mod = resource("/fabric.mod.json");
        resource("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        // Only main entrypoints run, built by their no-argument constructors; Fabric Loader also
        // runs server entrypoints on a dedicated server.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // The registry access argument is null here, while Fabric passes a non-null one.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.DEDICATED);

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "join" -> join(server, words[1]);
                    case "leave" -> {
                        class_3222 player = class_2186.player(server, words[1]);
                        server.method_3760().method_14571().remove(player);
                        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), server);
                    }
                    case "kill" -> {
                        class_1309 victim = switch (words[2]) {
                            case "hostile" -> new class_1588();
                            case "passive" -> new class_1296();
                            default -> class_2186.player(server, words[2]);
                        };
                        class_3222 attacker = words[1].equals("-") ? null : class_2186.player(server, words[1]);
                        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(attacker));
                    }
                    // Players always get permission level 0 here, while a real server gives
                    // operators their op level.
                    case "as" -> dispatcher.execute(words[2], new class_2168(server, class_2186.player(server, words[1]), 0));
                    case "suggest" -> dispatcher.suggest(line.stripLeading().substring(8), new class_2168(server, null, 4)).forEach(System.out::println);
                    default -> dispatcher.execute(line, new class_2168(server, null, 4));
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
        // Only stopping fires; Fabric also fires starting, started and stopped events for a real
        // server.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }

    /** A player connects, in offline mode: the UUID comes from the name. */
    private static void join(MinecraftServer server, String name) throws Exception {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(profile);
        Path data = server.method_27050(class_5218.field_24182).resolve(profile.getId() + ".dat");
        Files.createDirectories(data.getParent());
        if (!Files.exists(data)) Files.createFile(data);
        server.method_3793().method_14508(profile);
        server.method_3760().method_14571().add(player);
        // The packet sender is null here, while Fabric passes one for the joining player.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }

    private static JsonObject resource(String name) throws Exception {
        try (var in = new InputStreamReader(Main.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
