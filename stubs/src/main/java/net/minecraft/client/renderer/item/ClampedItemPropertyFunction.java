package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's item model property function.
@FunctionalInterface
public interface ClampedItemPropertyFunction { float m_142187_(ItemStack stack, Level level, Entity entity, int seed); }
