// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** ServerPlayNetworkHandler. */
public class class_3244 {
    private final class_3222 player;

    public class_3244(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }
}
