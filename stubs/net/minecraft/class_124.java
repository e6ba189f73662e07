// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** Formatting. */
public enum class_124 {
    field_1054, field_1060, field_1061, field_1063, field_1065, field_1067, field_1068, field_1079, field_1080
}
