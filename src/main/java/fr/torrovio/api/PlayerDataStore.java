package fr.torrovio.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import fr.torrovio.schema.SchemaManager;
import fr.torrovio.schema.VariableDefinition;
import fr.torrovio.store.ServerDataStore;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.class_3222;

/**
 * Les variables de chaque joueur, dans {@code playerstats/<uuid>.json} du dossier du serveur.
 * Une lecture donne la valeur stockée, sinon la valeur par défaut du schéma, sinon celle de l'appelant.
 */
public final class PlayerDataStore {

    private PlayerDataStore() {}

    public static int getInt(class_3222 player, String key, int fallback) {
        return getInt(player.method_5667(), key, fallback);
    }

    public static String getString(class_3222 player, String key, String fallback) {
        return getString(player.method_5667(), key, fallback);
    }

    /** Écrit la valeur tout de suite dans le fichier du joueur. */
    public static void setData(class_3222 player, String key, Object value) {
        Path file = file(player.method_5667());
        JsonObject values = ServerDataStore.read(file);
        values.add(key, ServerDataStore.GSON.toJsonTree(value));
        ServerDataStore.write(file, values);
    }

    public static int getInt(UUID id, String key, int fallback) {
        JsonElement value = get(id, key);
        return value == null ? fallback : value.getAsInt();
    }

    public static String getString(UUID id, String key, String fallback) {
        JsonElement value = get(id, key);
        return value == null ? fallback : value.getAsString();
    }

    private static JsonElement get(UUID id, String key) {
        VariableDefinition definition = SchemaManager.get(key);
        return ServerDataStore.orDefault(ServerDataStore.read(file(id)).get(key), definition == null ? null : definition.defaultValue());
    }

    private static Path file(UUID id) {
        return Path.of("playerstats", id + ".json");
    }
}
