/*
 * Client-only setup on the mod event bus for the garden_farming mod. At client setup it binds the
 * COMPOST_GUI menu type to CompostGuiScreen, and when tooltip factories are registered it maps
 * WateringCanTooltipComponent to itself. Both handlers are static and are picked up through the
 * class annotation, so no instance is needed.
 */
package com.ixvavan.gardenfarming.client;

import com.ixvavan.gardenfarming.item.WateringCanTooltipComponent;
import com.ixvavan.gardenfarming.world.inventory.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "garden_farming", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the binding later on the main thread instead of inside the parallel
        // setup event itself.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.COMPOST_GUI.get(), CompostGuiScreen::new));
    }

    @SubscribeEvent
    public static void registerTooltipComponentFactories(RegisterClientTooltipComponentFactoriesEvent event) {
        // The factory hands back the component unchanged, so WateringCanTooltipComponent must
        // itself be usable as the client tooltip component.
        event.register(WateringCanTooltipComponent.class, component -> component);
    }
}
