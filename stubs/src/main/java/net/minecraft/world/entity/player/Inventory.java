package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
// Stand-in for Minecraft's player inventory.
public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public Inventory(Player player) { this.f_35978_ = player; }
    private NonNullList<ItemStack> compartment(int[] index) {
        for (NonNullList<ItemStack> list : compartments) {
            if (index[0] < list.size()) { return list; }
            index[0] -= list.size();
        }
        // An index out of range throws here, while Minecraft's inventory gives an empty stack or
        // ignores the write.
        throw new IndexOutOfBoundsException();
    }
    public Component m_5446_() { return Component.m_237115_("container.inventory"); }
    public int m_6643_() { return 41; }
    public boolean m_7983_() { return compartments.stream().allMatch(list -> list.stream().allMatch(ItemStack::m_41619_)); }
    public ItemStack m_8020_(int index) {
        int[] i = {index};
        return compartment(i).get(i[0]);
    }
    public ItemStack m_7407_(int index, int count) {
        int[] i = {index};
        return ContainerHelper.m_18969_(compartment(i), i[0], count);
    }
    public ItemStack m_8016_(int index) {
        int[] i = {index};
        return ContainerHelper.m_18966_(compartment(i), i[0]);
    }
    public void m_6836_(int index, ItemStack stack) {
        int[] i = {index};
        compartment(i).set(i[0], stack);
    }
    public void m_6596_() {}
    /**
     * Always true, while Minecraft's is false for a removed player or one more than 8 blocks away.
     */
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { compartments.forEach(NonNullList::clear); }
}
