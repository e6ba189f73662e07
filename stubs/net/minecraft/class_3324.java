// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** PlayerManager. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    /** The online players. */
    public List<class_3222> method_14571() {
        return players;
    }

    /** The online player of that name, or null. */
    public class_3222 method_14566(String name) {
        return players.stream().filter(p -> p.method_7334().getName().equals(name)).findFirst().orElse(null);
    }
}
