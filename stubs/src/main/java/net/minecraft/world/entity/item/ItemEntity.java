package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
// Stand-in for Minecraft's dropped item entity.
public class ItemEntity extends Entity {
    private ItemStack item;
    /**
     * A new item entity starts with no motion, while Minecraft gives it a small random velocity.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        m_6034_(x, y, z);
        this.item = item;
    }
    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack item) { this.item = item; }
}
