package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
// Stand-in for Minecraft's Player.
public abstract class Player extends Entity {
    public int f_36078_;
    /**
     * Has no slots and a null menu type, unlike Minecraft's inventory menu.
     */
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu(null, 0) {
        public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
        public boolean m_6875_(Player player) { return true; }
    };
    public AbstractContainerMenu f_36096_ = f_36095_;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected Player(Level level) { super(level); }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Spawns even an empty stack, with no motion, while Minecraft returns null for an empty
        // one.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }
    public void m_6915_() {
        f_36096_ = f_36095_;
    }
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
