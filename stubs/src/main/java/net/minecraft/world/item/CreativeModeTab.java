package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
// Stand-in for Minecraft's creative tab.
public final class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }
    public static Builder builder() { return new Builder(); }
    public Component m_40786_() { return title; }
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Each call runs the generator again into a fresh list and passes null parameters, whereas
        // Minecraft passes real display parameters and fills the list once when the tab builds its
        // contents.
        generator.m_257865_(null, item -> items.add(new ItemStack(item)));
        return items;
    }
    public interface ItemDisplayParameters {}
    public interface Output { void m_246326_(ItemLike item); }
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }
    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;
        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
