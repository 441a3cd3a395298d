package net.minecraft.world.entity;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
// Stand-in for Minecraft's Entity.
public abstract class Entity {
    public int f_19797_;
    private final Level level;
    private final RandomSource random = RandomSource.m_216327_();
    private double x;
    private double y;
    private double z;
    protected Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    /**
     * Stores the coordinates only; Minecraft's setPos also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }
    public void m_8119_() { f_19797_++; }
}
