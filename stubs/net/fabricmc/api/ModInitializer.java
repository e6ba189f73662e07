// Stand-in of the host (Fabric), for the tests and the stand-in server.
package net.fabricmc.api;

/** The "main" entrypoint of a mod. */
public interface ModInitializer {
    void onInitialize();
}
