package net.minecraftforge.event.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
// Stand-in for Forge's player events.
public class PlayerEvent extends Event {
    private final Player player;
    public PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }
    public static class ItemCraftedEvent extends PlayerEvent {
        private final ItemStack crafting;
        /**
         * The craftMatrix argument is dropped, so unlike Forge this has no getInventory.
         */
        public ItemCraftedEvent(Player player, ItemStack crafting, Container craftMatrix) {
            super(player);
            this.crafting = crafting;
        }
        public ItemStack getCrafting() { return crafting; }
    }
}
