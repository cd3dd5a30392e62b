// Replacement for Brigadier's ArgumentType (parses one space-separated word): own code, written from the mod's callers.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
