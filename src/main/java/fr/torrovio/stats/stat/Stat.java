/*
 * Holds one statistic's key, on/off flag, type name and default value as text, and registers a
 * schema entry whose default is parsed according to the type name. StatManager uses the flag to
 * hide inactive stats from lookups.
 */
package fr.torrovio.stats.stat;

import fr.torrovio.schema.SchemaManager;
import fr.torrovio.schema.VariableDefinition;

import java.util.Objects;

public class Stat {
    private String key;
    private boolean activate;
    private String type;
    private String defaultValue;

    public Stat(String key, boolean activate, String type, String defaultValue) {
        this.key = key;
        this.activate = activate;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    /**
     * Enregistre le schéma de cette stat dans SchemaManager.
     */
    public void registerSchema() {
        // Types are compared with Objects.equals, so a null type reaches the last branch, and
        // every branch passes the type string on unchanged. Type "int" with default "0" registers
        // Integer 0.
        if(Objects.equals(this.type, "int")) {
            // Integer.parseInt throws NumberFormatException for a null or non-integer default,
            // which ends registration here.
            SchemaManager.registerVariable(
                    VariableDefinition.builder(getKey(), getType())
                            .defaultValue(Integer.parseInt(getDefaultValue()))
                            .build()
            );
        } else if(Objects.equals(this.type, "boolean")) {
            // Boolean.parseBoolean never throws: only "true", in any letter case, gives true.
            SchemaManager.registerVariable(
                    VariableDefinition.builder(getKey(), getType())
                            .defaultValue(Boolean.parseBoolean(getDefaultValue()))
                            .build()
            );
        } else if(Objects.equals(this.type, "float")) {
            SchemaManager.registerVariable(
                    VariableDefinition.builder(getKey(), getType())
                            .defaultValue(Float.parseFloat(getDefaultValue()))
                            .build()
            );
        } else if(Objects.equals(this.type, "double")) {
            SchemaManager.registerVariable(
                    VariableDefinition.builder(getKey(), getType())
                            .defaultValue(Double.parseDouble(getDefaultValue()))
                            .build()
            );
        } else {
            // Other types, such as "string", keep the raw text, so "0" stays the string "0".
            SchemaManager.registerVariable(
                    VariableDefinition.builder(getKey(), getType())
                            .defaultValue(getDefaultValue())
                            .build()
            );
        }
    }

    public String getType() {
        return this.type;
    }

    public String getDefaultValue() {
        return this.defaultValue;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isActivate() {
        return this.activate;
    }
}
