package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.ForgeRegistries;
// Stand-in for Minecraft's Block.
public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    public Block(Properties properties) { super(properties); }
    public final BlockState m_49966_() { return defaultState; }
    public String m_7705_() {
        // The registry is asked on every call, whereas Minecraft caches the id.
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "block." + (id == null ? "unregistered" : id.m_135827_() + "." + id.m_135815_());
    }
}
