/*
 * Draws the compost bin menu on the client each frame: a dim fill over the whole screen, the
 * background texture at the panel's offset, then whatever the parent draws, and last two labels
 * with the bin's item count and speed, read from the menu's block entity.
 */
package com.ixvavan.gardenfarming.client;

import com.ixvavan.gardenfarming.block.entity.CompostbinBlockEntity;
import com.ixvavan.gardenfarming.world.inventory.CompostGuiMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

// Screen for the compost bin menu: 27 inputs from y 18, the speed and item count under them,
// 9 outputs at 86, then the player inventory at 115 and the hotbar at 173.
public class CompostGuiScreen extends AbstractContainerScreen<CompostGuiMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("garden_farming", "textures/gui/compost_gui.png");

    public CompostGuiScreen(CompostGuiMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.f_97727_ = 197;
        // This is set after the height so it follows from it: 197 − 94 = 103, the y where the
        // tests see the inventory label drawn.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        // This runs after the parent so that what it draws lies over the slots.
        m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.m_280003_(guiGraphics, mouseX, mouseY);
        CompostbinBlockEntity blockEntity = this.f_97732_.getBlockEntity();
        // Locale.ROOT keeps a dot as the decimal mark, so 1.45 prints as x1.45.
        String speed = String.format(Locale.ROOT, "x%.2f", blockEntity.getCurrentSpeedMultiplier());
        guiGraphics.m_280056_(this.f_96547_, "Items: " + blockEntity.getTotalCompostableItems(), 8, 75, 0x404040, false);
        // The label is right-aligned 8 pixels in from the panel edge, in panel coordinates. With
        // 6-pixel characters x1.00 is 30 wide, so it starts at 176 − 8 − 30 = 138.
        guiGraphics.m_280056_(this.f_96547_, speed, this.f_97726_ - 8 - this.f_96547_.m_92895_(speed), 75, 0x404040, false);
    }
}
