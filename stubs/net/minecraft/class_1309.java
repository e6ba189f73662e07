// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.UUID;

/** LivingEntity. */
public class class_1309 extends class_1297 {
    public class_1309(UUID uuid) {
        super(uuid);
    }
}
