package fr.torrovio.schema;

import com.google.gson.JsonObject;
import fr.torrovio.store.ServerDataStore;

import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Variables globales du serveur, dans {@code config/<modId>/<fileName>.json} du dossier du serveur.
 * L'enregistrement ajoute au fichier une clé absente avec sa valeur par défaut et garde une valeur déjà là.
 */
public final class ServerSchemaManager {

    private static final Map<Path, Map<String, ServerVariableDefinition>> DEFINITIONS = new ConcurrentHashMap<>();

    private ServerSchemaManager() {}

    public static void register(String modId, String fileName, ServerVariableDefinition definition) {
        Path file = file(modId, fileName);
        DEFINITIONS.computeIfAbsent(file, f -> new ConcurrentHashMap<>()).put(definition.key(), definition);
        JsonObject values = ServerDataStore.read(file);
        if (!values.has(definition.key())) {
            values.add(definition.key(), ServerDataStore.GSON.toJsonTree(definition.defaultValue()));
            ServerDataStore.write(file, values);
        }
    }

    public static Path file(String modId, String fileName) {
        return Path.of("config", modId, fileName + ".json");
    }

    /** La définition enregistrée pour cette clé de ce fichier, ou null. */
    public static ServerVariableDefinition get(Path file, String key) {
        return DEFINITIONS.getOrDefault(file, Map.of()).get(key);
    }
}
