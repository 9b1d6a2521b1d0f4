/*
 * Holds a snapshot of a can's water amount, capacity and stored count, taken by
 * WateringCanItem.m_142422_, and draws it as a tooltip. m_142103_ and m_142069_ size the box from
 * the same layout numbers that m_183452_ draws with. The first row holds an icon, a 60-pixel bar
 * and the amount text. A second row, with an Items.f_42499_ icon and its count, appears only when
 * the count is positive.
 */
package com.ixvavan.gardenfarming.item;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class WateringCanTooltipComponent implements ClientTooltipComponent, TooltipComponent {
    private final int waterAmount;
    private final int maxWater;
    private final int boneMealCount;
    private final ItemStack waterBucketStack;
    private final ItemStack boneMealStack;

    public WateringCanTooltipComponent(int waterAmount, int maxWater, int boneMealCount) {
        this.waterAmount = waterAmount;
        this.maxWater = maxWater;
        this.boneMealCount = boneMealCount;
        this.waterBucketStack = new ItemStack(Items.f_42447_);
        this.boneMealStack = new ItemStack(Items.f_42499_);
    }

    @Override
    public int m_142103_() {
        // 18 for the water row, plus 22 when the second row is drawn, giving 40.
        int height = 18;
        if (boneMealCount > 0) {
            height += 22;
        }
        return height;
    }

    @Override
    public int m_142069_(@NotNull Font font) {
        String waterText = "(" + waterAmount + "/" + maxWater + " ml)";
        int waterTextWidth = font.m_92895_(waterText);
        // Icon 16, gap 4, bar 60 and gap 4 make 84 plus the text width, which matches the x
        // positions used in renderWaterComponent.
        int waterWidth = 16 + 4 + 60 + 4 + waterTextWidth;

        if (boneMealCount > 0) {
            String boneMealText = String.valueOf(boneMealCount);
            int boneMealWidth = 16 + 4 + font.m_92895_(boneMealText) + 4;
            return Math.max(waterWidth, boneMealWidth);
        }

        return waterWidth;
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        renderWaterComponent(font, x, y, guiGraphics);

        if (boneMealCount > 0) {
            renderBoneMealComponent(font, x, y + 18, guiGraphics);
        }
    }

    private void renderWaterComponent(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        guiGraphics.m_280480_(this.waterBucketStack, x, y);

        int barX = x + 16 + 4;
        int barY = y + 3;
        int barWidth = 60;
        int barHeight = 10;
        // Fill is proportional to water over capacity, then truncated: 500 of 1000 gives 30 of 60
        // pixels, and 5 gives 0.
        int fillWidth = (int) ((double) this.waterAmount / this.maxWater * barWidth);

        // Draws a black frame one pixel larger than the bar, then the grey track, then the fill,
        // so each later rectangle paints over the earlier ones.
        guiGraphics.m_280509_(barX - 1, barY - 1, barX + barWidth + 1, barY + barHeight + 1, 0xFF000000);

        guiGraphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);

        if (fillWidth > 0) {
            guiGraphics.m_280509_(barX, barY, barX + fillWidth, barY + barHeight, 0xFF3F76E4);
        }

        String text = "(" + this.waterAmount + "/" + this.maxWater + " ml)";
        int textX = barX + barWidth + 4;
        int textY = y + 5;

        guiGraphics.m_280056_(font, text, textX, textY, 0xFFFFFF, true);
    }

    private void renderBoneMealComponent(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        guiGraphics.m_280480_(this.boneMealStack, x, y);

        String text = String.valueOf(this.boneMealCount);
        guiGraphics.m_280056_(font, text, x + 16 + 4, y + 6, 0xFFFFFF, true);
    }
}
