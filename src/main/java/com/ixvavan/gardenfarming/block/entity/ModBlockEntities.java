/*
 * Registers the compost bin's block entity type under the garden_farming namespace through a
 * DeferredRegister. COMPOSTBIN binds CompostbinBlockEntity's constructor to the
 * ModBlocks.COMPOSTBIN block.
 */
package com.ixvavan.gardenfarming.block.entity;

import com.ixvavan.gardenfarming.block.ModBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "garden_farming");

    /**
     * CompostbinBlockEntity's constructor calls COMPOSTBIN.get(), so this entry must be registered
     * before any bin entity is created.
     */
    public static final RegistryObject<BlockEntityType<CompostbinBlockEntity>> COMPOSTBIN =
            BLOCK_ENTITIES.register("compostbin", () ->
                    BlockEntityType.Builder.m_155273_(CompostbinBlockEntity::new,
                            new Block[]{ModBlocks.COMPOSTBIN.get()}).m_58966_(null));
}
