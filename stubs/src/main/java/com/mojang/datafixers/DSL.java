// Replacement for DataFixerUpper's DSL (only the type reference key): own code, written from the mod's callers.
package com.mojang.datafixers;

public interface DSL {
    interface TypeReference {
        String typeName();
    }
}
