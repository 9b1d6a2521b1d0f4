package com.solbevia.graden_watering_can.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

/**
 * Client-side tooltip component for displaying bone meal count
 */
public class BoneMealTooltipComponent implements ClientTooltipComponent, TooltipComponent {
    private final int boneMealCount;
    private final ItemStack boneMealStack;

    /**
     * The count is shown as given; CombinedTooltipComponent creates this row only for counts above
     * zero.
     */
    public BoneMealTooltipComponent(int boneMealCount) {
        this.boneMealCount = boneMealCount;
        // Create a bone meal item stack for rendering
        this.boneMealStack = new ItemStack(Items.f_42499_);
    }

    @Override
    public int m_142103_() {
        // 20 pixels here against 18 for the water row; CombinedTooltipComponent adds these heights
        // up.
        return 20; // Slightly taller than water bar
    }

    @Override
    public int m_142069_(@NotNull Font font) {
        // Space for icon + text
        var countText = String.valueOf(boneMealCount);
        // The 20 reserved for the icon matches the text offset in m_183452_; text 12 pixels wide
        // gives a width of 36.
        int textWidth = font.m_92895_(countText);
        // Icon (20) + padding (4) + text width
        return 20 + textWidth + 4;
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, @NotNull GuiGraphics guiGraphics) {
        // Render bone meal icon
        guiGraphics.m_280480_(boneMealStack, x, y);

        // Render count text next to the icon
        var countText = String.valueOf(boneMealCount);
        // x + 20 starts the text past the icon; y + 6 sits it roughly mid-row in the 20-pixel
        // height.
        guiGraphics.m_280056_(font, countText, x + 20, y + 6, 0xFFFFFF, true);
    }
}
