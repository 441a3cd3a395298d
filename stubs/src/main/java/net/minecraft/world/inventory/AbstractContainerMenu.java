package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's container menu.
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }
    public MenuType<?> m_6772_() { return menuType; }
    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public boolean m_6366_(Player player, int id) { return false; }
    public void m_38946_() {}
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.m_7993_();
                int max = slot.m_5866_(stack);
                // Merges even unstackable items, while Minecraft skips this pass for a stack that
                // is not stackable.
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(stack, there) && there.m_41613_() < max) {
                    int amount = Math.min(stack.m_41613_(), max - there.m_41613_());
                    there.m_41769_(amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    // Goes on filling further empty slots, while Minecraft stops after placing
                    // into the first one.
                    slot.m_5852_(stack.m_41620_(max));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
