// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.UUID;

/** HostileEntity. */
public class class_1588 extends class_1309 {
    public class_1588() {
        super(UUID.randomUUID());
    }
}
