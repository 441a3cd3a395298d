package com.mojang.serialization;

import com.google.gson.JsonElement;
// Stand-in for DataFixerUpper's JsonOps.
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
}
