package com.solbevia.graden_watering_can.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

/**
 * Client-side tooltip component for rendering water level bar
 */
public class WaterAmountTooltipComponent implements ClientTooltipComponent, TooltipComponent {
    private final int waterAmount;
    private final int maxWater;
    private final ItemStack waterBucketStack;

    public WaterAmountTooltipComponent(int waterAmount, int maxWater) {
        this.waterAmount = waterAmount;
        this.maxWater = maxWater;
        
        // Create a water bucket item stack for rendering
        this.waterBucketStack = new ItemStack(Items.f_42447_);
    }

    @Override
    public int m_142103_() {
        // 18 pixels; a taller value here would push the other rows down in
        // CombinedTooltipComponent.
        return 18;
    }

    @Override
    public int m_142069_(@NotNull Font font) {
        // Space for icon + padding + progress bar + text
        // Icon (16) + padding (4) + bar (100 pixels) + padding (4) + text
        var text = "(" + waterAmount + "/" + maxWater + " ml)";
        int textWidth = font.m_92895_(text);
        // 124 = 16 icon + 4 gap + 100 bar + 4 gap. Must stay in step with barX and textX in
        // m_183452_.
        return 124 + textWidth; // 20 (icon+padding) + 100 (bar) + 4 (padding) + text width
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        // Render water bucket icon on the left
        guiGraphics.m_280480_(waterBucketStack, x, y);

        // Water bar position (to the right of the icon)
        int barX = x + 16 + 4; // Icon (16) + gap (4)
        int barY = y + 3; // Center vertically
        int barWidth = 100;
        int barHeight = 10;

        // Calculate water level percentage
        double waterPercent = (double) waterAmount / maxWater;
        // Truncates toward zero: 333/1000 ml gives 0.333 and a 33-pixel fill, and 250/1000 gives
        // 25.
        int waterWidth = (int) (waterPercent * barWidth);

        // Draw bar background (dark outline)
        guiGraphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xFF000000);
        
        // Draw bar background (gray)
        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);

        // Draw water fill (blue)
        if (waterWidth > 0) {
            // Drawn after the gray background so it covers it; skipped when the fill rounds down
            // to zero pixels.
            guiGraphics.m_280509_(barX, barY, barX + waterWidth, barY + barHeight, 0xFF3F76E4);
        }

        // Draw text after bar
        var text = "(" + waterAmount + "/" + maxWater + " ml)";
        // 20 + 100 + 4 = 124 from x, matching the width reserved in m_142069_.
        int textX = barX + barWidth + 4; // 4px gap after bar
        int textY = y + 5; // Center vertically with icon
        guiGraphics.m_280056_(font, text, textX, textY, 0xFFFFFF, true);
    }
}
