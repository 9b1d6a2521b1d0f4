package com.solbevia.graden_watering_can.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Client-side tooltip component for displaying magical fertilizer count
 */
public class MagicalFertilizerTooltipComponent implements ClientTooltipComponent, TooltipComponent {
    private final int count;
    private final ItemStack magicalFertilizerStack;

    public MagicalFertilizerTooltipComponent(int count) {
        this.count = count;
        
        // Try to get the magical fertilizer item from Mystical Agriculture mod
        ResourceLocation magicalFertilizerId = new ResourceLocation("mysticalagriculture", "mystical_fertilizer");
        // The render step draws the icon only when this stack is not empty, so the count text
        // still shows if the lookup yields nothing.
        Item magicalFertilizerItem = BuiltInRegistries.f_257033_.m_7745_(magicalFertilizerId);
        
        this.magicalFertilizerStack = new ItemStack(magicalFertilizerItem);
    }

    @Override
    public int m_142103_() {
        return 20; // Match the height of other icons
    }

    @Override
    public int m_142069_(@NotNull Font font) {
        var countText = String.valueOf(count);
        int textWidth = font.m_92895_(countText);
        // Same layout rule as the bone meal row: 20 for the icon plus text width plus 4.
        return 20 + textWidth + 4;
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        // Render the magical fertilizer item
        if (!magicalFertilizerStack.m_41619_()) {
            guiGraphics.m_280480_(magicalFertilizerStack, x, y);
        }

        // Render count text next to the icon
        var countText = String.valueOf(count);
        guiGraphics.m_280056_(font, countText, x + 20, y + 6, 0xFFFFFF, true);
    }
}
