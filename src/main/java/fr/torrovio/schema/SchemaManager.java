package fr.torrovio.schema;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Schéma des variables par joueur, lu par {@link fr.torrovio.api.PlayerDataStore} pour les valeurs par défaut. */
public final class SchemaManager {

    private static final Map<String, VariableDefinition> VARIABLES = new ConcurrentHashMap<>();

    private SchemaManager() {}

    public static void registerVariable(VariableDefinition definition) {
        VARIABLES.put(definition.key(), definition);
    }

    /** La définition enregistrée sous cette clé, ou null. */
    public static VariableDefinition get(String key) {
        return VARIABLES.get(key);
    }
}
