// Stand-in of the host (Fabric), for the tests and the stand-in server.
package net.fabricmc.api;

/** The "client" entrypoint of a mod, called by a client only. */
public interface ClientModInitializer {
    void onInitializeClient();
}
