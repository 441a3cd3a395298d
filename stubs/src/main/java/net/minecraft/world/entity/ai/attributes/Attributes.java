package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
// Stand-in for Minecraft's Attributes.
public final class Attributes {
    /**
     * Only three attributes, with no default value or range, unlike Minecraft's.
     */
    public static final Attribute f_22276_ = register("generic.max_health");
    public static final Attribute f_22281_ = register("generic.attack_damage");
    public static final Attribute f_22284_ = register("generic.armor");
    private Attributes() {}
    private static Attribute register(String id) {
        Attribute attribute = new Attribute("attribute.name." + id);
        ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(id), attribute);
        return attribute;
    }
}
