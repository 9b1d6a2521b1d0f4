/*
 * Serves as the Forge mod's entry point. The constructor takes the mod event bus and attaches the
 * deferred registers for blocks, items, block entities, menus and enchantments to it. It then adds
 * a listener for common setup and registers a common config spec. During setup, that listener logs
 * values read from Config.
 */
package com.ixvavan.gardenfarming;

import com.ixvavan.gardenfarming.block.ModBlocks;
import com.ixvavan.gardenfarming.block.entity.ModBlockEntities;
import com.ixvavan.gardenfarming.enchantment.ModEnchantments;
import com.ixvavan.gardenfarming.item.ModItems;
import com.ixvavan.gardenfarming.world.inventory.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("garden_farming")
public class GardenFarming {
    private static final Logger LOGGER = LoggerFactory.getLogger(GardenFarming.class);

    public GardenFarming() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register must be attached here in the constructor, before Forge fires its registry
        // events, or its entries never enter the game registries.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("{}{}", Config.magicNumberIntroduction, Config.magicNumber);
        Config.items.forEach(item -> LOGGER.info("ITEM >> {}", item));
    }
}
