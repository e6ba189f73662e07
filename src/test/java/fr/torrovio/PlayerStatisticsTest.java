package fr.torrovio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import fr.torrovio.stats.util.TimeFormatter;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job as a player or an admin sees it, each server in a JVM and an empty folder of its own. */
class PlayerStatisticsTest {
    @TempDir
    Path server;

    @Test
    void startLoadsTheModAndWritesTheDefaultSettings() throws Exception {
        assertTrue(StandInServer.run(server).contains("Player Statistics loaded."));
        assertEquals(JsonParser.parseString("{play_time_enabled: true, join_data_enabled: true, mob_kill_enabled: true,"
                        + " balance_enabled: true, kd_enabled: true, currency: '$'}"),
                JsonParser.parseString(Files.readString(server.resolve("config/player-statistics/settings.json"))));
    }

    @Test
    void joinsKeepTheFirstJoinAndCountEveryJoinAcrossRestarts() throws Exception {
        StandInServer.run(server, "join Alice", "leave Alice");
        JsonObject before = StandInServer.data(server, "Alice");
        StandInServer.run(server, "join Alice");
        JsonObject after = StandInServer.data(server, "Alice");

        assertEquals(2, after.get("join_count").getAsInt());
        assertEquals(before.get("first_join"), after.get("first_join"));
        assertTrue(after.get("last_join").getAsLong() > before.get("last_join").getAsLong());
    }

    @Test
    void playTimeCountsEndedSessionsAndTheOneStillRunning() throws Exception {
        StandInServer running = new StandInServer(server).send("join Alice");
        Thread.sleep(1100);
        running.send("leave Alice", "join Bob");
        Thread.sleep(2500);
        String out = running.send("leaderboard play_time").stop();

        assertTrue(StandInServer.data(server, "Alice").get("play_time").getAsLong() >= 1);
        assertTrue(out.contains("#1 Bob - 0 min\n#2 Alice - 0 min"), out);
    }

    @Test
    void deathsAndKillsGoToTheVictimAndTheKillerAndSurviveARestart() throws Exception {
        StandInServer.run(server, "join Alice", "join Bob", "kill Alice Bob", "kill Alice hostile", "kill Alice passive");
        String out = StandInServer.run(server, "join Alice", "join Bob", "as Alice playerinfo", "playerinfo Bob");

        assertTrue(out.contains("Deaths: 0\nPlayer kills: 1\nHostile mobs killed: 1\nPassive mobs killed: 1\n"), out);
        assertTrue(out.contains("Deaths: 1\nPlayer kills: 0\nHostile mobs killed: 0\nPassive mobs killed: 0\n"), out);
    }

    @Test
    void playerInfoShowsOneselfAndOthersOnlyToOperators() throws Exception {
        String out = StandInServer.run(server, "join Alice", "join Bob",
                "as Alice playerinfo", "playerinfo Bob", "as Bob playerinfo Alice", "playerinfo");

        assertTrue(out.contains("===== Alice =====\nFirst join: "), out);
        assertTrue(out.contains("Joins: 1\n"), out);
        assertTrue(out.contains("===== Bob =====\n"), out);
        assertTrue(out.contains("Unknown or incomplete command: playerinfo Alice\n"
                + "A player is required to run this command here\n"), out);
    }

    @Test
    void leaderboardRanksEveryPlayerEverSeen() throws Exception {
        String out = StandInServer.run(server, "leaderboard mob_kills_hostile",
                "join Alice", "join Bob", "join Carol", "kill - Bob", "kill - Bob", "kill - Carol", "leave Carol",
                "leaderboard death_count", "leaderboard death_count 1", "leaderboard deaths", "suggest leaderboard p");

        assertTrue(out.contains("===== Top 10: Hostile mobs killed =====\nNo player has joined yet.\n"
                + "===== Top 10: Deaths =====\n#1 Bob - 2 deaths\n#2 Carol - 1 deaths\n#3 Alice - 0 deaths\n"
                + "===== Top 1: Deaths =====\n#1 Bob - 2 deaths\n"
                + "Unknown stat. Known stats: play_time, death_count, player_kills, mob_kills_hostile\n"
                + "play_time\nplayer_kills\n"), out);
    }

    @Test
    void settingsSwitchMobKillsOffAndNameTheCurrency() throws Exception {
        Path settings = server.resolve("config/player-statistics/settings.json");
        Files.createDirectories(settings.getParent());
        Files.writeString(settings, "{\"mob_kill_enabled\": false, \"currency\": \"€\"}");
        String out = StandInServer.run(server, "join Alice", "as Alice playerinfo", "leaderboard mob_kills_hostile");

        assertTrue(out.contains("Player kills: 0\n"), out);
        assertFalse(out.contains("mobs killed"), out);
        assertTrue(out.contains("Unknown stat. Known stats: play_time, death_count, player_kills"), out);
        assertTrue(Files.readString(settings).contains("\"kd_enabled\": true"));

        Path local = Path.of("config/player-statistics/settings.json"); // in this JVM's own server folder
        Files.createDirectories(local.getParent());
        Files.writeString(local, "{\"currency\": \"€\"}");
        assertTrue(TimeFormatter.formatBalance(1234.5).endsWith(" €"));
    }
}
