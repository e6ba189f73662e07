// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    public class_3222(GameProfile profile) {
        super(profile);
    }
}
