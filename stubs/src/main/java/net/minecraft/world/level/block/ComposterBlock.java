// Stand-in for Minecraft's ComposterBlock: only its table of compostables.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class ComposterBlock {
    public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();

    static {
        // Two entries only; Minecraft's table has many more.
        f_51914_.put(Items.WHEAT_SEEDS, 0.3F);
        f_51914_.put(Items.WHEAT, 0.65F);
    }
}
