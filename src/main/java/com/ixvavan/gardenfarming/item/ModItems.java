/*
 * Registers the mod's items under garden_farming: the sickle, the watering can and a block item
 * for the compost bin. Suppliers run only at registration time, so COMPOSTBIN's
 * ModBlocks.COMPOSTBIN.get() depends on blocks being registered before items.
 */
package com.ixvavan.gardenfarming.item;

import com.ixvavan.gardenfarming.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "garden_farming");
    
    public static final RegistryObject<Item> SICKLE = ITEMS.register("sickle", 
        () -> new SickleItem(new Item.Properties().m_41503_(256)));
    
    public static final RegistryObject<Item> WATERING_CAN = ITEMS.register("watering_can",
        () -> new WateringCanItem(new Item.Properties().m_41503_(500)));

    public static final RegistryObject<Item> COMPOSTBIN = ITEMS.register("compostbin",
        () -> new BlockItem(ModBlocks.COMPOSTBIN.get(), new Item.Properties()));
}
