/*
 * Checks two things once the host has loaded the mod: that each registry object resolves to the
 * expected class with the default config, and what a config file does. The config file is written
 * to a temporary folder. It must set the config fields and the bin's compost rules, and refused
 * values must fall back to defaults. The second test rewrites the file and reloads between steps,
 * and finally deletes it and reloads again.
 */
package com.ixvavan.gardenfarming;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.block.CompostbinBlock;
import com.ixvavan.gardenfarming.block.ModBlocks;
import com.ixvavan.gardenfarming.block.entity.CompostbinBlockEntity;
import com.ixvavan.gardenfarming.block.entity.ModBlockEntities;
import com.ixvavan.gardenfarming.enchantment.HarvestEnchantment;
import com.ixvavan.gardenfarming.enchantment.LightFootedEnchantment;
import com.ixvavan.gardenfarming.enchantment.ModEnchantments;
import com.ixvavan.gardenfarming.item.ModItems;
import com.ixvavan.gardenfarming.item.SickleItem;
import com.ixvavan.gardenfarming.item.WateringCanItem;
import com.ixvavan.gardenfarming.world.inventory.ModMenuTypes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.StandInHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GardenFarmingTest extends HostTest {

    @Test
    void hostLoadsTheModWithEveryRegistryObjectAndTheConfig() {
        assertInstanceOf(SickleItem.class, ModItems.SICKLE.get());
        assertInstanceOf(WateringCanItem.class, ModItems.WATERING_CAN.get());
        assertInstanceOf(BlockItem.class, ModItems.COMPOSTBIN.get());
        assertInstanceOf(CompostbinBlock.class, ModBlocks.COMPOSTBIN.get());
        assertNotNull(ModBlockEntities.COMPOSTBIN.get());
        assertNotNull(ModMenuTypes.COMPOST_GUI.get());
        assertInstanceOf(HarvestEnchantment.class, ModEnchantments.HARVEST.get());
        assertInstanceOf(LightFootedEnchantment.class, ModEnchantments.LIGHT_FOOTED.get());
        // With no config file the items set holds only the iron ingot.
        assertEquals(Set.of(Items.IRON_INGOT), Config.items);
    }

    @Test
    void configFileSetsTheFieldsAndTheCompostRulesAndRefusedValuesFallBack(@TempDir Path folder) throws Exception {
        Path file = folder.resolve("garden_farming-common.toml");
        try {
            Files.writeString(file, """
                    magicNumber = 7
                    magicNumberIntroduction = "Seven: "
                    items = ["minecraft:bone_meal", "minecraft:no_such_item"]
                    additional_crops = ["minecraft:melon_stem"]
                    compost_bin_blacklist = ["minecraft:wheat_seeds", "minecraft:wheat"]
                    compost_bin_whitelist = ["minecraft:iron_ingot", "minecraft:wheat"]
                    """);
            StandInHost.loadConfigs(folder);
            assertEquals(7, Config.magicNumber);
            assertEquals("Seven: ", Config.magicNumberIntroduction);
            // The unknown item id is dropped rather than failing the load, so only bone meal is
            // left in the set.
            assertEquals(Set.of(Items.f_42499_), Config.items);
            assertEquals(List.of("minecraft:melon_stem"), Config.additionalCrops);
            // Iron is only whitelisted and becomes compostable, and seeds are only blacklisted.
            // Wheat is on both lists and is refused, so the blacklist wins over the whitelist.
            assertEquals(List.of(true, false, false), Stream.of(Items.IRON_INGOT, Items.WHEAT_SEEDS, Items.WHEAT)
                    .map(item -> CompostbinBlockEntity.isCompostable(new ItemStack(item))).toList());

            // Minus one and an empty crop list are refused values, so magicNumber falls back to 42
            // and the crop list to three default entries.
            Files.writeString(file, "magicNumber = -1\nadditional_crops = []\n");
            StandInHost.loadConfigs(folder);
            assertEquals(42, Config.magicNumber);
            assertEquals(3, Config.additionalCrops.size());
            // The blacklist key is gone from the file, so seeds are compostable again. A key that
            // is left out resets rather than keeping its earlier value.
            assertTrue(CompostbinBlockEntity.isCompostable(new ItemStack(Items.WHEAT_SEEDS)));
        } finally {
            Files.deleteIfExists(file);
            // This reloads after deleting, so the values written here don't carry into later
            // tests.
            StandInHost.loadConfigs(folder);
        }
    }
}
