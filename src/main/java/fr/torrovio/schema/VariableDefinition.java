package fr.torrovio.schema;

/** Définition d'une variable par joueur : clé, type ("int", "boolean", "float", "double", "string") et valeur par défaut. */
public record VariableDefinition(String key, String type, Object defaultValue) {

    public static Builder builder(String key, String type) {
        return new Builder(key, type);
    }

    public static final class Builder {
        private final String key;
        private final String type;
        private Object defaultValue;

        private Builder(String key, String type) {
            this.key = key;
            this.type = type;
        }

        public Builder defaultValue(Object defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public VariableDefinition build() {
            return new VariableDefinition(key, type, defaultValue);
        }
    }
}
