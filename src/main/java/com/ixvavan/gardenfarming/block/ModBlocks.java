/*
 * Holds the mod's deferred block register under the garden_farming namespace, with a compost bin
 * entry whose supplier builds the block with its properties only when Forge fills the block
 * registry; GardenFarming attaches BLOCKS to the mod bus.
 */
package com.ixvavan.gardenfarming.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "garden_farming");

    public static final RegistryObject<Block> COMPOSTBIN = BLOCKS.register("compostbin",
        () -> new CompostbinBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f).m_60918_(SoundType.f_56736_)));
}
