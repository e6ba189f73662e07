/*
 * Keeps an ordered list of stats and declares the built-in ones as instance fields that add
 * themselves to that list while the manager is constructed. Lookups by key return only active
 * stats.
 */
package fr.torrovio.stats.stat;

import fr.torrovio.PlayerStatistics;
import fr.torrovio.store.ServerDataStore;
import fr.torrovio.util.ServerSchemaRegister;

import java.util.ArrayList;
import java.util.Objects;

public class StatManager {
    /**
     * Must stay above the stat fields: field initializers run top to bottom, and register would
     * otherwise add to a null list.
     */
    private ArrayList<Stat> stats = new ArrayList<Stat>();

    public Stat register(Stat stat) {
        this.stats.add(stat);
        return stat;
    }

    // --- Constantes Stats
    public final Stat FIRST_JOIN = register(new Stat("first_join", true,"string", "0"));
    public final Stat LAST_JOIN = register(new Stat("last_join", true,"string", "0"));
    public final Stat JOIN_COUNT = register(new Stat("join_count", true,"int", "0"));
    public final Stat PLAY_TIME = register(new Stat("play_time", true,"string", "0"));
    public final Stat DEATH_COUNT = register(new Stat("death_count", true,"int", "0"));
    public final Stat PLAYER_KILLS = register(new Stat("player_kills", true,"int", "0"));
    /**
     * Both mob kill stats take their flag from the stored mob_kill_enabled setting once, when this
     * manager is built, so later changes to the setting do not reach this instance.
     */
    public final Stat MOB_KILLS_HOSTILE = register(new Stat("mob_kills_hostile",
            ServerDataStore.getBoolean(PlayerStatistics.MOD_ID, ServerSchemaRegister.FILE_NAME, ServerSchemaRegister.BOOLEAN_MOB_KILL_ENABLED),"int", "0"));
    public final Stat MOB_KILLS_PASSIVE = register(new Stat("mob_kills_passive",
            ServerDataStore.getBoolean(PlayerStatistics.MOD_ID, ServerSchemaRegister.FILE_NAME, ServerSchemaRegister.BOOLEAN_MOB_KILL_ENABLED),"int", "0"));

    public ArrayList<Stat> getStats() {
        return this.stats;
    }

    /**
     * Returns null both for an unknown key and for a known but deactivated one. With duplicate
     * keys, the first active one in registration order wins.
     */
    public Stat getStat(String name) {
        if(this.stats.stream().anyMatch(s -> Objects.equals(s.getKey(), name))) {
            return this.stats.stream().filter(s -> Objects.equals(s.getKey(), name) && s.isActivate()).findFirst().orElse(null);
        }
        return null;
    }
}
