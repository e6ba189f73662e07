/*
 * Builds styled chat text for the statistics output: each public method wraps a translation key
 * around its arguments and styles those arguments (values, names, amounts, ranks) apart from the
 * surrounding label. Amounts are rendered through TimeFormatter.formatBalance, and leaderboard
 * output uses topHeader for the title and topRow for each entry.
 */
package fr.torrovio.stats.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Construit les composants de chat Minecraft à partir des données brutes,
 * via des clés de traduction.
 */
public final class MessageFormatter {

    private MessageFormatter() {}

    /**
     * ACCENT and VALUE hold the same class_124 constant, so accented values differ from plain ones
     * only by the extra field_1067 style that accentLine and the headers add.
     */
    public static final class_124 ACCENT      = class_124.field_1068;
    public static final class_124 LABEL       = class_124.field_1080;
    public static final class_124 VALUE       = class_124.field_1068;
    public static final class_124 SUCCESS     = class_124.field_1060;
    public static final class_124 ERROR       = class_124.field_1061;
    public static final class_124 MONEY       = class_124.field_1054;

    // Clés de traduction
    public static final String KEY_HEADER      = "player-statistics.header";
    public static final String KEY_TOP_TITLE   = "player-statistics.top.title";
    public static final String KEY_TOP_ROW     = "player-statistics.top.row";
    /**
     * Prefix for per-stat names: appending a stat key such as "play_time" gives
     * "player-statistics.stat.play_time".
     */
    public static final String KEY_STAT_PREFIX = "player-statistics.stat.";

    // Sections

    public static class_5250 header(String name) {
        return class_2561.method_43469(KEY_HEADER, name)
                .method_27695(ACCENT, class_124.field_1067);
    }

    public static class_5250 topHeader(int limit, String statKey) {
        class_5250 statName = class_2561.method_43471(KEY_STAT_PREFIX + statKey);
        // The top title is itself a translated component passed as the header's argument, so the
        // header wraps the title. The limit goes in as text, so 10 becomes "10".
        return class_2561.method_43469(KEY_HEADER, class_2561.method_43469(KEY_TOP_TITLE, String.valueOf(limit), statName))
                .method_27695(ACCENT, class_124.field_1067);
    }

    // Lignes

    /**
     * Ligne standard : libellé traduit + valeur.
     */
    public static class_5250 line(String labelKey, String value) {
        class_5250 valueText = class_2561.method_43470(value).method_27692(VALUE);
        // The value is a separate component passed as the argument of the label key, so it keeps
        // its own style inside the label-styled line.
        return class_2561.method_43469(labelKey, valueText).method_27692(LABEL);
    }

    /**
     * Variante où la valeur est mise en évidence (gras).
     */
    public static class_5250 accentLine(String labelKey, String value) {
        class_5250 valueText = class_2561.method_43470(value).method_27695(ACCENT, class_124.field_1067);
        return class_2561.method_43469(labelKey, valueText).method_27692(LABEL);
    }

    /**
     * Ligne avec une somme financière — texte traduit contenant un sous-texte
     * coloré pour le montant.
     */
    public static class_5250 moneyLine(String labelKey, double balance) {
        return class_2561.method_43469(labelKey, money(balance)).method_27692(LABEL);
    }

    public static class_5250 moneyLine(String labelKey, String playerName, double balance) {
        class_5250 nameText = class_2561.method_43470(playerName).method_27692(VALUE);
        return class_2561.method_43469(labelKey, nameText, money(balance)).method_27692(LABEL);
    }

    public static class_5250 money(double balance) {
        // The currency suffix is read from the stored settings on every call. The amount uses
        // French grouping with two decimals, so 1234.5 gives 1 234,50 followed by the currency.
        return class_2561.method_43470(TimeFormatter.formatBalance(balance)).method_27692(MONEY);
    }

    /** Ligne de résultat positif. */
    public static class_5250 success(String key, Object... args) {
        return class_2561.method_43469(key, args).method_27692(SUCCESS);
    }

    /** Ligne d'erreur. */
    public static class_5250 error(String key, Object... args) {
        return class_2561.method_43469(key, args).method_27692(ERROR);
    }

    /**
     * Ajoute une ligne de leaderboard :
     *   rang  +  pseudo  +  score formaté
     * On colore le rang différemment selon le podium (1/2/3).
     */
    public static class_5250 topRow(int rank, String name, class_5250 score) {
        // Ranks 1, 2 and 3 each get their own constant, and every other rank, including 0 or
        // negatives, falls to the default. Rank 2 shares its constant with LABEL.
        class_124 rankColor = switch (rank) {
            case 1 -> class_124.field_1065;
            case 2 -> class_124.field_1080;
            case 3 -> class_124.field_1079;
            default -> class_124.field_1063;
        };

        // The rank is shown with a leading "#", so rank 4 becomes "#4".
        class_5250 rankText  = class_2561.method_43470("#" + rank).method_27695(rankColor, class_124.field_1067);
        class_5250 nameText  = class_2561.method_43470(name).method_27692(VALUE);

        return class_2561.method_43469(KEY_TOP_ROW, rankText, nameText, score).method_27692(LABEL);
    }
}
