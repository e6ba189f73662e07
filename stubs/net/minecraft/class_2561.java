// Stand-in of the host (Minecraft), for the tests and the stand-in server.
package net.minecraft;

/** Text. */
public interface class_2561 {

    /** A literal text. */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null);
    }

    /** A translatable text. */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key);
    }

    /** A translatable text with arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    /** The text as the client shows it, translated through the loaded language. */
    String getString();
}
