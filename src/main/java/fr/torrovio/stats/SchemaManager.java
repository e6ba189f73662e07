/*
 * Provides typed reads and writes of per-player stats over PlayerDataStore, looked up either by
 * player or by UUID. Ints are stored natively. Longs and doubles are written as decimal strings
 * and parsed back on read, and a missing or unparsable value reads as zero. The increment and add
 * helpers are built as a read followed by a write through the matching getter and setter.
 */
package fr.torrovio.stats;

import fr.torrovio.PlayerStatistics;
import fr.torrovio.api.PlayerDataStore;
import fr.torrovio.stats.stat.Stat;

import java.util.UUID;

import net.minecraft.class_3222;

/**
 * Registration + typed accessors over {@link fr.torrovio.api.PlayerDataStore}.
 * <p>
 * This class only knows about the {@code int|long|double} types we track.
 */
public class SchemaManager {

    /** Called from {@code PlayerStatistics.onInitialize} to register each stat's schema. */
    public static void register() {
        // Registers the stats of whichever manager STAT_MANAGER holds at call time; a manager
        // created later is not passed through this call.
        PlayerStatistics.STAT_MANAGER.getStats().forEach(Stat::registerSchema);
    }

    public static int getInt(class_3222 player, String key) {
        return PlayerDataStore.getInt(player, key, 0);
    }

    public static void setInt(class_3222 player, String key, int value) {
        PlayerDataStore.setData(player, key, value);
    }

    public static void incrementInt(class_3222 player, String key) {
        // Read then write: a stored 5 becomes 6, and a missing key reads as 0, so the first
        // increment stores 1.
        setInt(player, key, getInt(player, key) + 1);
    }

    public static long getLong(class_3222 player, String key) {
        // A missing key yields the default "0" and so 0; a stored string that fails to parse also
        // gives 0 rather than throwing.
        try { return Long.parseLong(PlayerDataStore.getString(player, key, "0"));
        } catch (NumberFormatException e) { return 0L; }
    }

    public static void setLong(class_3222 player, String key, long value) {
        PlayerDataStore.setData(player, key, Long.toString(value));
    }

    public static void addLong(class_3222 player, String key, long delta) {
        // Example: stored "120" with delta 45 writes "165"; an unparsable stored value restarts
        // the sum from 0.
        setLong(player, key, getLong(player, key) + delta);
    }

    public static double getDouble(class_3222 player, String key) {
        // Same fallback rule as longs: a missing key parses "0.0", and bad text returns 0.0.
        try { return Double.parseDouble(PlayerDataStore.getString(player, key, "0.0"));
        } catch (NumberFormatException e) { return 0.0; }
    }

    public static void setDouble(class_3222 player, String key, double value) {
        PlayerDataStore.setData(player, key, Double.toString(value));
    }

    /* =================================================================== */
    /*  UUID-keyed reads — used by /leaderboard so it can inspect           */
    /*  players who are currently offline.                                  */
    /* =================================================================== */

    public static int getInt(UUID id, String key) {
        return PlayerDataStore.getInt(id, key, 0);
    }

    public static long getLong(UUID id, String key) {
        // Same parsing and zero fallback as the player overload, but keyed by UUID, so it needs no
        // player entity.
        try { return Long.parseLong(PlayerDataStore.getString(id, key, "0"));
        } catch (NumberFormatException e) { return 0L; }
    }

    public static double getDouble(UUID id, String key) {
        try { return Double.parseDouble(PlayerDataStore.getString(id, key, "0.0"));
        } catch (NumberFormatException e) { return 0.0; }
    }
}
