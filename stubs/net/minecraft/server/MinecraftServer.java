// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

/** The dedicated server, its world in the folder "world" of the server folder. */
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3312 userCache = new class_3312();

    public boolean method_3816() {
        return true;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Path method_27050(class_5218 savePath) {
        return Path.of("world", savePath.relativePath);
    }

    public class_3312 method_3793() {
        return userCache;
    }
}
