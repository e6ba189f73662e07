// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.UUID;

/** PassiveEntity. */
public class class_1296 extends class_1309 {
    public class_1296() {
        super(UUID.randomUUID());
    }
}
