// Replacement for DataFixerUpper's Type (no members needed): own code, written from the mod's callers.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
