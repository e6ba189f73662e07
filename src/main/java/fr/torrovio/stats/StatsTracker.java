/*
 * Records join, play-time, death and kill stats through server event listeners. Each listener is
 * registered only if at least one stat it feeds is active in STAT_MANAGER when register() runs. A
 * join puts the session start into SESSION_START. A disconnect or server stop flushes the elapsed
 * whole seconds into the stored play-time total and removes the entry. Live readers add the
 * unflushed session on top of the stored value.
 */
package fr.torrovio.stats;

import fr.torrovio.PlayerStatistics;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Wires Fabric server events to stat increments. Each stat has its own
 * activation flag; only listeners tied to active stats are registered.
 */
public final class StatsTracker {

    /** Live session start timestamps (epoch millis), keyed by player UUID. */
    private static final Map<UUID, Long> SESSION_START = new ConcurrentHashMap<>();

    private StatsTracker() {}

    /** Returns the session-start epoch millis for an online player, or null. */
    public static Long getSessionStart(UUID playerId) {
        return SESSION_START.get(playerId);
    }

    /**
     * Returns the seconds elapsed in the player's current session.
     * Returns 0 if the player is offline (not in {@link #SESSION_START}).
     */
    public static long getCurrentSessionSeconds(class_3222 player) {
        return getCurrentSessionSeconds(player.method_5667());
    }

    public static long getCurrentSessionSeconds(UUID playerId) {
        Long start = SESSION_START.get(playerId);
        // No entry means the player has not joined, was already flushed, or the join listener was
        // never registered; each of these gives 0.
        if (start == null) return 0;
        // Integer division drops partial seconds: a start 10 500 ms ago gives 10, and one 999 ms
        // ago gives 0; Math.max clamps a negative difference to 0.
        return Math.max(0, (System.currentTimeMillis() - start) / 1000);
    }

    public static void register() {
        // Which listeners exist is fixed here, so activation flags changed after register() add or
        // remove none, although each handler re-checks some flags.
        if (PlayerStatistics.STAT_MANAGER.FIRST_JOIN.isActivate()
                || PlayerStatistics.STAT_MANAGER.LAST_JOIN.isActivate()
                || PlayerStatistics.STAT_MANAGER.JOIN_COUNT.isActivate()
                || PlayerStatistics.STAT_MANAGER.PLAY_TIME.isActivate()) {
            ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
                class_3222 player = handler.method_32311();
                long now = System.currentTimeMillis();
                // Stored on every join whenever this listener exists, even with PLAY_TIME off; a
                // rejoin overwrites the previous start.
                SESSION_START.put(player.method_5667(), now);

                if (PlayerStatistics.STAT_MANAGER.FIRST_JOIN.isActivate()) {
                    long existing = SchemaManager.getLong(player, PlayerStatistics.STAT_MANAGER.FIRST_JOIN.getKey());
                    // Only the first join writes: a missing or unparsable value reads as 0, so
                    // later joins keep the original timestamp.
                    if (existing <= 0) {
                        SchemaManager.setLong(player, PlayerStatistics.STAT_MANAGER.FIRST_JOIN.getKey(), now);
                    }
                }
                if (PlayerStatistics.STAT_MANAGER.LAST_JOIN.isActivate()) {
                    SchemaManager.setLong(player, PlayerStatistics.STAT_MANAGER.LAST_JOIN.getKey(), now);
                }
                if (PlayerStatistics.STAT_MANAGER.JOIN_COUNT.isActivate()) {
                    SchemaManager.incrementInt(player, PlayerStatistics.STAT_MANAGER.JOIN_COUNT.getKey());
                }
            });
        }

        if (PlayerStatistics.STAT_MANAGER.PLAY_TIME.isActivate()) {
            ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                flushSession(handler.method_32311()));
        }

        // One AFTER_DEATH listener serves all four stats; it is added if any of them is active.
        if (PlayerStatistics.STAT_MANAGER.DEATH_COUNT.isActivate() || PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.isActivate() || PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.isActivate() || PlayerStatistics.STAT_MANAGER.MOB_KILLS_PASSIVE.isActivate()) {
            ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
                if (PlayerStatistics.STAT_MANAGER.DEATH_COUNT.isActivate() && entity instanceof class_3222 dead) {
                    SchemaManager.incrementInt(dead, PlayerStatistics.STAT_MANAGER.DEATH_COUNT.getKey());
                }

                class_1297 attacker = source.method_5529();
                // Only kills whose attacker is a class_3222 count; other deaths end here, after
                // any death-count increment above.
                if (!(attacker instanceof class_3222 killer)) return;

                // Tested in order: class_1657 first, then class_1588, then class_1296. An entity
                // that matches none adds nothing.
                if (entity instanceof class_1657) {
                    SchemaManager.incrementInt(killer, PlayerStatistics.STAT_MANAGER.PLAYER_KILLS.getKey());
                } else if (entity instanceof class_1588) {
                    SchemaManager.incrementInt(killer, PlayerStatistics.STAT_MANAGER.MOB_KILLS_HOSTILE.getKey());
                } else if (entity instanceof class_1296) {
                    SchemaManager.incrementInt(killer, PlayerStatistics.STAT_MANAGER.MOB_KILLS_PASSIVE.getKey());
                }
            });
        }

        if (PlayerStatistics.STAT_MANAGER.PLAY_TIME.isActivate()) {
            // Flushes each player still listed by the server at stop. flushSession removes the
            // entry, so a later disconnect for the same player adds nothing twice.
            ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
                for (class_3222 player : server.method_3760().method_14571()) {
                    flushSession(player);
                }
            });
        }
    }

    /**
     * Removes the entry before adding, so a session is counted at most once. Example: a start 90
     * 500 ms ago adds 90 seconds, while under one second or a missing entry adds nothing.
     */
    private static void flushSession(class_3222 player) {
        Long start = SESSION_START.remove(player.method_5667());
        if (start == null) return;
        long elapsed = (System.currentTimeMillis() - start) / 1000;
        if (elapsed <= 0) return;
        SchemaManager.addLong(player, PlayerStatistics.STAT_MANAGER.PLAY_TIME.getKey(), elapsed);
    }
}
