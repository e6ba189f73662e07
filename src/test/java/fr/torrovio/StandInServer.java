package fr.torrovio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

/** The stand-in server in a JVM of its own, in a server folder, fed console lines. */
final class StandInServer {
    private final Process process;
    private final Writer console;
    private final BufferedReader output;
    private final StringBuilder printed = new StringBuilder();

    /** Starts the server and waits until the mod is loaded. */
    StandInServer(Path folder) throws Exception {
        process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        console = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line; !printed.toString().contains("Player Statistics loaded."); printed.append(line).append('\n')) {
            assertNotNull(line = output.readLine(), printed::toString);
        }
    }

    StandInServer send(String... lines) throws Exception {
        for (String line : lines) console.write(line + "\n");
        console.flush();
        return this;
    }

    /** Stops the server and returns all it printed, which holds no stack trace and no raw translation key. */
    String stop() throws Exception {
        send("stop");
        output.lines().forEach(line -> printed.append(line).append('\n'));
        process.waitFor();
        String all = printed.toString();
        assertFalse(all.contains("Exception") || all.contains("player-statistics."), all);
        return all;
    }

    static String run(Path folder, String... lines) throws Exception {
        return new StandInServer(folder).send(lines).stop();
    }

    /** The stored statistics of a player, who joined in offline mode. */
    static JsonObject data(Path folder, String name) throws Exception {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(Files.readString(folder.resolve("playerstats/" + id + ".json"))).getAsJsonObject();
    }
}
