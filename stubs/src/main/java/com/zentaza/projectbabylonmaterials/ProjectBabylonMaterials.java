package com.zentaza.projectbabylonmaterials;

import com.zentaza.projectbabylonmaterials.init.PBMItems;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
// Stand-in for the materials mod: registers the two items this mod uses.
@Mod("project_babylon_materials")
public final class ProjectBabylonMaterials {
    public ProjectBabylonMaterials() { PBMItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus()); }
}
