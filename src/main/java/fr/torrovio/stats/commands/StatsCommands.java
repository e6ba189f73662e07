/*
 * Registers /playerinfo and /leaderboard with Brigadier on each command registration event.
 * /playerinfo reads every stat of an online player, adds the unflushed session seconds to play
 * time, and prints only the active stats. /leaderboard gathers UUIDs from <uuid>.dat files, so
 * offline players are ranked too. It sorts them by a per-stat key read through SchemaManager's
 * UUID overloads and prints the top rows, with names resolved through server.method_3793().
 */
package fr.torrovio.stats.commands;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import fr.torrovio.PlayerStatistics;
import fr.torrovio.stats.SchemaManager;
import fr.torrovio.stats.StatsTracker;
import fr.torrovio.stats.util.MessageFormatter;
import fr.torrovio.stats.util.TimeFormatter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/** {@code /playerinfo}, {@code /leaderboard}. */
public final class StatsCommands {

    private StatsCommands() {}

    /**
     * Evaluated once, when the class is initialized, from the STAT_MANAGER present then. It always
     * has four entries, with "" in place of each inactive stat, and it feeds both the suggestions
     * and the error text.
     */
    private static final List<String> TOP_STATS = List.of(
        PlayerStatistics.STAT_MANAGER.PLAY_TIME.isActivate() ? PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey() :
            "",
        PlayerStatistics.STAT_MANAGER.DEATH_COUNT.isActivate() ? PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey() :
            "",
        PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.isActivate() ? PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey() :
            "",
        PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.isActivate() ? PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey() :
            ""
    );

    public static void register() {
        // The callback runs for each dispatcher the server hands over, so both commands are added
        // on every registration pass.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerInfo(dispatcher);
            registerTop(dispatcher);
        });
    }

    /* ────────────────────────  /playerinfo  ──────────────────────── */

    private static void registerInfo(CommandDispatcher<class_2168> dispatcher) {
        // Without an argument the target is the source's own player via method_9207; the form that
        // names a player requires the source to pass method_9259(2).
        dispatcher.register(class_2170.method_9247("playerinfo")
            .executes(ctx -> showInfo(ctx.getSource(), ctx.getSource().method_9207()))
            .then(class_2170.method_9244("player", class_2186.method_9305())
                .requires(s -> s.method_9259(2))
                .executes(ctx -> showInfo(ctx.getSource(), class_2186.method_9315(ctx, "player")))
            )
        );
    }

    private static int showInfo(class_2168 source, class_3222 target) {
        String name = target.method_7334().getName();

        // Every stat is read whether active or not; missing keys read as 0 and are simply not
        // printed when inactive.
        long firstJoin = SchemaManager.getLong(target, PlayerStatistics.STAT_MANAGER.FIRST_JOIN.getKey());
        long lastJoin = SchemaManager.getLong(target, PlayerStatistics.STAT_MANAGER.LAST_JOIN.getKey());
        int joinCount = SchemaManager.getInt(target, PlayerStatistics.STAT_MANAGER.JOIN_COUNT.getKey());
        long storedSeconds = SchemaManager.getLong(target, PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey());
        // Adds the live session, which reaches storage only on disconnect or stop. Example: 3 600
        // stored plus 125 live shows 3 725 seconds.
        long playTime = storedSeconds + StatsTracker.getCurrentSessionSeconds(target);
        int deathCount = SchemaManager.getInt(target, PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey());
        int playerKills = SchemaManager.getInt(target, PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey());
        int mobsHostileKills = SchemaManager.getInt(target, PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey());
        int mobsPassiveKills = SchemaManager.getInt(target, PlayerStatistics.STAT_MANAGER.MOB_KILLS_PASSIVE.getKey());

        // Each message is built lazily by a supplier, which is why the values are first copied
        // into the effectively final locals above.
        source.method_9226(() -> MessageFormatter.header(name), false);
        if (PlayerStatistics.STAT_MANAGER.FIRST_JOIN.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.first_join", TimeFormatter.formatTimestamp(firstJoin)), false);
        if (PlayerStatistics.STAT_MANAGER.LAST_JOIN.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.last_join", TimeFormatter.formatTimestamp(lastJoin)), false);
        if (PlayerStatistics.STAT_MANAGER.JOIN_COUNT.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.join_count", String.valueOf(joinCount)), false);
        if (PlayerStatistics.STAT_MANAGER.PLAY_TIME.isActivate())
            source.method_9226(() -> MessageFormatter.accentLine("player-statistics.info.play_time", TimeFormatter.formatPlayTime(playTime)), false);
        if (PlayerStatistics.STAT_MANAGER.DEATH_COUNT.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.death_count", String.valueOf(deathCount)), false);
        if (PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.player_kills", String.valueOf(playerKills)), false);
        if (PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.mob_kills_hostile", String.valueOf(mobsHostileKills)), false);
        if (PlayerStatistics.STAT_MANAGER.MOB_KILLS_PASSIVE.isActivate())
            source.method_9226(() -> MessageFormatter.line("player-statistics.info.mob_kills_passive", String.valueOf(mobsPassiveKills)), false);

        // Returns 1 as the Brigadier success count once the header and lines have been sent.
        return 1;
    }

    /* ────────────────────────  /leaderboard  ──────────────────────── */

    private static void registerTop(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("leaderboard")
            .then(class_2170.method_9244("stat", StringArgumentType.word())
                .suggests((ctx, builder) -> class_2172.method_9265(TOP_STATS, builder))
                .executes(ctx -> showTop(ctx.getSource(), StringArgumentType.getString(ctx, "stat"), 10))
                .then(class_2170.method_9244("limit", IntegerArgumentType.integer(1))
                    .executes(ctx -> showTop(
                        ctx.getSource(),
                        StringArgumentType.getString(ctx, "stat"),
                        IntegerArgumentType.getInteger(ctx, "limit")
                    ))
                )
            )
        );
    }

    private static int showTop(class_2168 source, String stat, int limit) {
        // Rejects any word not among the four TOP_STATS entries, whose blanks stand for inactive
        // stats, and lists the allowed keys in the error.
        if (!TOP_STATS.contains(stat)) {
            source.method_9213(MessageFormatter.error("player-statistics.top.unknown_stat", String.join(", ", TOP_STATS)));
            return 0;
        }

        MinecraftServer server = source.method_9211();

        // Comes from the data directory, not the online list, so offline players appear and a
        // player without a .dat file does not.
        List<UUID> players = dataUuids(server);
        ToLongFunction<UUID> sortKey;
        Function<UUID, class_5250> display;
        // Keys are compared against the current STAT_MANAGER, while TOP_STATS was built at class
        // load; a stat that passes the membership check but matches no branch reaches the final
        // else error.
        if (stat.equals(PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey())) {
            // Play time ranks by stored seconds plus the live session, so an online player's
            // current time counts. The display recomputes the same sum later, so it can differ by
            // a second from the sort value.
            sortKey = u -> SchemaManager.getLong(u, PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey()) + StatsTracker.getCurrentSessionSeconds(u);
            display = u -> class_2561.method_43470(TimeFormatter.formatPlayTime(SchemaManager.getLong(u, PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey()) + StatsTracker.getCurrentSessionSeconds(u)))
                .method_27692(MessageFormatter.ACCENT);
        } else if (stat.equals(PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey())) {
            sortKey = u -> SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey());
            display = u -> class_2561.method_43469("player-statistics.unit.deaths", String.valueOf(SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey())))
                .method_27692(MessageFormatter.ACCENT);
        } else if (stat.equals(PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey())) {
            sortKey = u -> SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey());
            display = u -> class_2561.method_43469("player-statistics.unit.kills", String.valueOf(SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey())))
                .method_27692(MessageFormatter.ACCENT);
        } else if (stat.equals(PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey())) {
            sortKey = u -> SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey());
            display = u -> class_2561.method_43469("player-statistics.unit.mobs", String.valueOf(SchemaManager.getInt(u, PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey())))
                .method_27692(MessageFormatter.ACCENT);
        } else {
            source.method_9213(MessageFormatter.error("player-statistics.top.unknown_stat", String.join(", ", TOP_STATS)));
            return 0;
        }
        // Sorts in descending order; each comparison re-reads storage through sortKey. List.sort
        // is stable, so ties keep the order returned by dataUuids.
        players.sort(Comparator.comparingLong(sortKey).reversed());

        source.method_9226(() -> MessageFormatter.topHeader(limit, stat), false);
        // Empty when the data directory is missing, cannot be opened, or holds no file named
        // <uuid>.dat.
        if (players.isEmpty()) {
            source.method_9226(() -> class_2561.method_43471("player-statistics.top.empty")
                .method_27692(MessageFormatter.LABEL), false);
            return 1;
        }
        // The argument type keeps limit at least 1, and it defaults to 10. Example: limit 10 with
        // 4 players shows 4 rows, ranked 1 to 4.
        int shown = Math.min(limit, players.size());
        for (int i = 0; i < shown; i++) {
            UUID id = players.get(i);
            // rank, name and value are fresh locals each pass, so each row's supplier captures its
            // own values.
            int rank = i + 1;
            String name = nameOf(server, id);
            class_5250 value = display.apply(id);
            source.method_9226(() -> MessageFormatter.topRow(rank, name, value), false);
        }
        return 1;
    }

    /** Scans the server's player data directory for {@code <uuid>.dat} files. */
    private static List<UUID> dataUuids(MinecraftServer server) {
        List<UUID> ids = new ArrayList<>();
        // If the resolved path is not a directory, an empty list is returned and the caller prints
        // the empty message.
        Path dir = server.method_27050(class_5218.field_24182);
        if (!Files.isDirectory(dir)) return ids;
        try (Stream<Path> stream = Files.list(dir)) {
            stream.forEach(p -> {
                String file = p.getFileName().toString();
                // Other files are skipped by suffix. Stripping the four characters of ".dat"
                // leaves the name, which UUID.fromString must accept, or the file is silently
                // ignored. If opening the listing throws IOException, the ids collected so far,
                // none, are returned.
                if (!file.endsWith(".dat")) return;
                try { ids.add(UUID.fromString(file.substring(0, file.length() - 4))); }
                catch (IllegalArgumentException ignored) {}
            });
        } catch (IOException ignored) {}
        return ids;
    }

    /** Returns the player's name, falling back to the UUID string if unknown. */
    private static String nameOf(MinecraftServer server, UUID id) {
        // When method_3793() returns null, every row shows the raw UUID; otherwise an id it cannot
        // resolve also falls back to the UUID string.
        if (server.method_3793() == null) return id.toString();
        return server.method_3793().method_14512(id)
            .map(GameProfile::getName)
            .orElse(id.toString());
    }
}
