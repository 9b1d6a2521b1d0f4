// Stand-in for Minecraft's BuiltInRegistries: the same registries as ForgeRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistry;

public class BuiltInRegistries {
    public static final DefaultedRegistry<Block> f_256975_ = new ForgeRegistry<>("block", "air");
    public static final DefaultedRegistry<Item> f_257033_ = new ForgeRegistry<>("item", "air");
}
