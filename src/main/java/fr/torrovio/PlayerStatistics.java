/*
 * Builds the shared STAT_MANAGER, then registers stat schemas, event listeners and commands. All
 * three read STAT_MANAGER at registration time, so the manager must exist before those calls. A
 * join listener swaps in a fresh manager: once, on the first join, while server.method_3816() is
 * true, and otherwise on every join.
 */
package fr.torrovio;

import fr.torrovio.stats.SchemaManager;
import fr.torrovio.stats.StatsTracker;
import fr.torrovio.stats.commands.StatsCommands;
import fr.torrovio.stats.stat.StatManager;
import fr.torrovio.util.ServerSchemaRegister;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerStatistics implements ModInitializer {
    public static final String MOD_ID = "player-statistics";
    public static StatManager STAT_MANAGER = new StatManager();

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set the first time a manager is built on a join while method_3816() is true, and never
     * cleared afterwards.
     */
    private static boolean statManagerLoaded = false;

    @Override
    public void onInitialize() {
        ServerSchemaRegister.initialize();
        STAT_MANAGER = new StatManager();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            if (server.method_3816()) {
                if (!statManagerLoaded) {
                    STAT_MANAGER = new StatManager();
                    statManagerLoaded = true;
                }
            } else {
                STAT_MANAGER = new StatManager();
            }
        });

        SchemaManager.register();
        StatsTracker.register();
        StatsCommands.register();


        LOGGER.info("[{}] Player Statistics loaded.", MOD_ID);
    }
}
