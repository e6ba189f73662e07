// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** MutableText. Formatting is kept by the client only: the console shows the plain text. */
public class class_5250 implements class_2561 {

    /** Translation key to its English pattern, filled by the server from the mod's en_us.json. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 text ? text.getString() : a).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), shown);
    }
}
