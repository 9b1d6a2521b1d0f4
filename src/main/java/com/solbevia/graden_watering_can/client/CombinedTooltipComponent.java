/*
 * Stacks up to three tooltip rows vertically: the water bar is always shown, and the bone meal and
 * magical fertilizer rows appear only when their counts are positive. Height, width and rendering
 * all check the same two flags, so a row is measured exactly when it is drawn. Each optional row
 * is preceded by a 2-pixel gap.
 */
package com.solbevia.graden_watering_can.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Combined client-side tooltip component that shows water amount, bone meal and magical fertilizer
 */
public class CombinedTooltipComponent implements ClientTooltipComponent, TooltipComponent {
    private final WaterAmountTooltipComponent waterComponent;
    private final BoneMealTooltipComponent boneMealComponent;
    private final MagicalFertilizerTooltipComponent magicalFertilizerComponent;
    private final boolean hasBoneMeal;
    private final boolean hasMagicalFertilizer;

    public CombinedTooltipComponent(int waterAmount, int maxWater, int boneMealCount, int magicalFertilizerCount) {
        this.waterComponent = new WaterAmountTooltipComponent(waterAmount, maxWater);
        this.hasBoneMeal = boneMealCount > 0;
        // A null component marks an absent row; every later use is guarded by the matching flag,
        // so a zero or negative count never dereferences it.
        this.boneMealComponent = hasBoneMeal ? new BoneMealTooltipComponent(boneMealCount) : null;
        this.hasMagicalFertilizer = magicalFertilizerCount > 0;
        this.magicalFertilizerComponent = hasMagicalFertilizer ? new MagicalFertilizerTooltipComponent(magicalFertilizerCount) : null;
    }

    @Override
    public int m_142103_() {
        // Example with both rows present: 18 + (2 + 20) + (2 + 20) = 62 pixels.
        int height = waterComponent.m_142103_();
        if (hasBoneMeal) {
            height += 2 + boneMealComponent.m_142103_(); // Add spacing + height
        }
        if (hasMagicalFertilizer) {
            height += 2 + magicalFertilizerComponent.m_142103_(); // Add spacing + height
        }
        return height;
    }

    @Override
    public int m_142069_(@NotNull Font font) {
        // Width is that of the widest row, not a sum, because the rows are stacked rather than
        // placed side by side.
        int width = waterComponent.m_142069_(font);
        if (hasBoneMeal) {
            width = Math.max(width, boneMealComponent.m_142069_(font));
        }
        if (hasMagicalFertilizer) {
            width = Math.max(width, magicalFertilizerComponent.m_142069_(font));
        }
        return width;
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        // Render water amount first
        waterComponent.m_183452_(font, x, y, guiGraphics);

        // Render bone meal if present (with some spacing)
        int currentY = y + waterComponent.m_142103_() + 2;
        // currentY advances by the row height plus the gap only after bone meal is drawn, so the
        // fertilizer row sits directly under the water row when there is no bone meal.
        if (hasBoneMeal) {
            boneMealComponent.m_183452_(font, x, currentY, guiGraphics);
            currentY += boneMealComponent.m_142103_() + 2;
        }

        // Render magical fertilizer if present (with some spacing)
        if (hasMagicalFertilizer) {
            magicalFertilizerComponent.m_183452_(font, x, currentY, guiGraphics);
        }
    }
}
