package fr.torrovio.stats.util;

import fr.torrovio.PlayerStatistics;
import fr.torrovio.store.ServerDataStore;
import fr.torrovio.util.ServerSchemaRegister;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formatage de durées et dates pour l'affichage en chat.
 */
public final class TimeFormatter {

    private TimeFormatter() {}

    /**
     * The zone is fixed to the system default when the class loads.
     */
    private static final DateTimeFormatter DATE_FORMAT =
            DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault());

    /**
     * Convertit un nombre de secondes en texte lisible : "X jours, Y heures, Z min".
     * Les jours et heures nuls en tête sont omis ; les minutes sont toujours affichées.
     */
    public static String formatPlayTime(long totalSeconds) {
        // Negative input shows as "0 min".
        if (totalSeconds < 0) totalSeconds = 0;

        // Leftover seconds are dropped, e.g. 90061 gives "1 jour, 1 heure, 1 min".
        long days    = totalSeconds / 86400;
        long hours   = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600)  / 60;

        StringBuilder sb = new StringBuilder();

        if (days > 0) sb.append(days).append(" jour").append(days > 1 ? "s" : "").append(", ");
        // Once days are shown, hours always follow, even zero, as in "1 jour, 0 heure, 5 min".
        if (hours > 0 || days > 0) sb.append(hours).append(" heure").append(hours > 1 ? "s" : "").append(", ");

        sb.append(minutes).append(" min");

        return sb.toString();
    }

    /**
     * Convertit un timestamp Unix en ms en date lisible "dd/MM/yyyy HH:mm".
     */
    public static String formatTimestamp(long epochMillis) {
        // Zero or negative means the event never happened.
        if (epochMillis <= 0) return "Jamais";
        return DATE_FORMAT.format(Instant.ofEpochMilli(epochMillis));
    }

    public static String formatBalance(double balance) {
        String currency = ServerDataStore.getString(PlayerStatistics.MOD_ID, ServerSchemaRegister.FILE_NAME, ServerSchemaRegister.STRING_CURRENCY);
        // French grouping, comma decimal and always two places, e.g. 1234.5 gives "1 234,50"
        // before the currency.
        return String.format(Locale.FRANCE, "%,.2f", balance) + " " + currency;
    }
}
