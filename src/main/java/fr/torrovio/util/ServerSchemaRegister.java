/*
 * Names the server-wide settings of the mod and registers their types and defaults under the mod's
 * id in a store file called "settings". StatManager and TimeFormatter read these same keys through
 * ServerDataStore with this MOD_ID and FILE_NAME, so renaming a constant here changes which stored
 * value they look up.
 */
package fr.torrovio.util;

import fr.torrovio.PlayerStatistics;
import fr.torrovio.schema.ServerDataType;
import fr.torrovio.schema.ServerSchemaManager;
import fr.torrovio.schema.ServerVariableDefinition;

public class ServerSchemaRegister {
    public static final String FILE_NAME = "settings";

    public static final String BOOLEAN_PLAY_TIME_ENABLED = "play_time_enabled";
    public static final String BOOLEAN_JOIN_DATA_ENABLED = "join_data_enabled";
    /**
     * Shared by both mob kill stats in StatManager, which read it once when the manager is
     * constructed.
     */
    public static final String BOOLEAN_MOB_KILL_ENABLED = "mob_kill_enabled";
    public static final String BOOLEAN_BALANCE_ENABLED = "balance_enabled";
    public static final String BOOLEAN_KD_ENABLED = "kd_enabled";
    public static final String STRING_CURRENCY = "currency";

    /**
     * Enregistre toutes les variables globales du mod.
     */
    public static void initialize() {

        // Each call registers one variable with its key, data type and default. All six go to the
        // same mod id and file, in the order written, and each boolean flag defaults to true.
        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(BOOLEAN_PLAY_TIME_ENABLED)
                        .type(ServerDataType.BOOLEAN)
                        .defaultValue(true)
                        .build()
        );

        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(BOOLEAN_JOIN_DATA_ENABLED)
                        .type(ServerDataType.BOOLEAN)
                        .defaultValue(true)
                        .build()
        );

        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(BOOLEAN_MOB_KILL_ENABLED)
                        .type(ServerDataType.BOOLEAN)
                        .defaultValue(true)
                        .build()
        );

        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(BOOLEAN_BALANCE_ENABLED)
                        .type(ServerDataType.BOOLEAN)
                        .defaultValue(true)
                        .build()
        );

        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(BOOLEAN_KD_ENABLED)
                        .type(ServerDataType.BOOLEAN)
                        .defaultValue(true)
                        .build()
        );

        // Unlike the flags, currency is a STRING variable with default "$", and formatBalance
        // reads it to suffix every amount.
        ServerSchemaManager.register(
                PlayerStatistics.MOD_ID, FILE_NAME,
                ServerVariableDefinition.builder(STRING_CURRENCY)
                        .type(ServerDataType.STRING)
                        .defaultValue("$")
                        .build()
        );
    }
}
