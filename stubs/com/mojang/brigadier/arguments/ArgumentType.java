// Stand-in of the host (brigadier), for the tests and the stand-in server.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** An argument's type: reads its one word. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
