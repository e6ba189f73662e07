// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** DamageSource. */
public class class_1282 {
    private final class_1297 attacker;

    public class_1282(class_1297 attacker) {
        this.attacker = attacker;
    }

    /** The attacker, or null. */
    public class_1297 method_5529() {
        return attacker;
    }
}
