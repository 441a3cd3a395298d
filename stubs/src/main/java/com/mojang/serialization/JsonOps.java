package com.mojang.serialization;

// Stand-in for DataFixerUpper's JsonOps.
public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
