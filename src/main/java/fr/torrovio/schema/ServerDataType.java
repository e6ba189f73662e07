package fr.torrovio.schema;

/** Type d'une variable globale du serveur. */
public enum ServerDataType {
    BOOLEAN,
    STRING
}
