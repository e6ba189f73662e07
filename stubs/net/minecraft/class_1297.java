// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.UUID;

/** Entity. */
public class class_1297 {
    private final UUID uuid;

    public class_1297(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }
}
