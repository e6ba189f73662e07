/*
 * Describes one global server variable by key, type and default value, which
 * ServerSchemaManager.register reads to seed a missing key in its JSON file.
 */
package fr.torrovio.schema;

/** Définition d'une variable globale du serveur : clé, type et valeur par défaut. */
public record ServerVariableDefinition(String key, ServerDataType type, Object defaultValue) {

    public static Builder builder(String key) {
        return new Builder(key);
    }

    public static final class Builder {
        private final String key;
        private ServerDataType type;
        private Object defaultValue;

        private Builder(String key) {
            this.key = key;
        }

        public Builder type(ServerDataType type) {
            this.type = type;
            return this;
        }

        public Builder defaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        /**
         * Nothing is checked: a type or default never set stays null in the record, and each call
         * builds a new record from the current fields.
         */
        public ServerVariableDefinition build() {
            return new ServerVariableDefinition(key, type, defaultValue);
        }
    }
}
