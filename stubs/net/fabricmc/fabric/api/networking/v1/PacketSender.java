// Stand-in of the host (Fabric), for the tests and the stand-in server.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
