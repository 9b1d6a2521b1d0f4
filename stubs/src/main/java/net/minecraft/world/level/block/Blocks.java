// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod names, and wheat.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_()));
    public static final Block f_49990_ = register("water", new Block(Properties.m_284310_()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            // Every water state gives source water here; Minecraft's water gives flowing states
            // for nonzero levels.
            return Fluids.f_76193_.m_76145_();
        }
    });
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_()));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.m_284310_()));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
