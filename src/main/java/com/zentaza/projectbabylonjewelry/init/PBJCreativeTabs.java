/*
 * Registers two creative tabs under `project_babylon_jewelry`. The jewelry tab lists the four
 * material items and the three table block items in a fixed order, and uses the FATE_ORB stack as
 * its icon. The gems tab lists whatever gem items PBJItems registered and uses
 * createPreviewGemStack as its icon. The icon and display-item lambdas run after registration, so
 * the item RegistryObjects they call get() on are already filled.
 */
package com.zentaza.projectbabylonjewelry.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class PBJCreativeTabs {
    /**
     * The registry key passed as Registries.f_279569_ is used as it stands; the tabs exist only
     * once register attaches this register to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "project_babylon_jewelry");

    // 主物品栏承载核心材料、命运之珠与可直接放置的配套工作台方块物品。
    public static final RegistryObject<CreativeModeTab> JEWELRY_TAB = CREATIVE_MODE_TABS.register("jewelry_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.project_babylon_jewelry.jewelry_tab"))
            .m_257737_(() -> PBJItems.FATE_ORB.get().m_7968_())
            .m_257501_((parameters, output) -> {
                // The order of these accept calls is the order in which the items appear in the
                // tab.
                output.m_246326_(PBJItems.PURE_TEAR.get());
                output.m_246326_(PBJItems.ANCIENT_AMBER.get());
                output.m_246326_(PBJItems.MAGIC_CRYSTAL.get());
                output.m_246326_(PBJItems.FATE_ORB.get());
                output.m_246326_(PBJItems.JEWERLY_TABLE_BLOCK_ITEM.get());
                output.m_246326_(PBJItems.REFORGE_TABLE_BLOCK_ITEM.get());
                output.m_246326_(PBJItems.REFINEMENT_TABLE_BLOCK_ITEM.get());
            })
            .m_257652_());

    // 宝石物品单独放在宝石标签页中。
    public static final RegistryObject<CreativeModeTab> GEMS_TAB = CREATIVE_MODE_TABS.register("gems_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetab.project_babylon_jewelry.gems_tab"))
            .m_257737_(PBJItems::createPreviewGemStack)
            .m_257501_((parameters, output) -> {
                // GEM_ITEMS holds only enabled gems, in GemType.values() order, so the tab is
                // empty when no gem is enabled.
                for (RegistryObject<Item> gemItem : PBJItems.GEM_ITEMS) {
                    output.m_246326_(gemItem.get());
                }
            })
            .m_257652_());

    private PBJCreativeTabs() {
    }

    /**
     * Must be called with the mod event bus like the other registers in this package.
     */
    public static void register(IEventBus modEventBus) {
        CREATIVE_MODE_TABS.register(modEventBus);
    }
}
