package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
// Stand-in for Minecraft's recipe serializer.
public interface RecipeSerializer<T extends Recipe<?>> {
    /**
     * Only reading from JSON exists here; Minecraft also reads and writes recipes over the
     * network.
     */
    T m_6729_(ResourceLocation id, JsonObject json);
}
