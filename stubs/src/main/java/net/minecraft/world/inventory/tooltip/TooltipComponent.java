package net.minecraft.world.inventory.tooltip;

// Stand-in for Minecraft's tooltip data marker.
public interface TooltipComponent {}
