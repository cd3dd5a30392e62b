// Replacement for Brigadier's CommandSyntaxException (checked): own code, written from the mod's callers.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
