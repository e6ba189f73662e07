// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** CommandRegistryAccess. */
public interface class_7157 {
}
