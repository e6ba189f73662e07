// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** WorldSavePath. */
public class class_5218 {
    public static final class_5218 field_24182 = new class_5218("playerdata");

    public final String relativePath;

    private class_5218(String relativePath) {
        this.relativePath = relativePath;
    }
}
