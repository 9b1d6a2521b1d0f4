// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();
    public int f_96543_, f_96544_;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * The body is empty here, whereas Minecraft's Screen draws its renderable widgets in this
     * method.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    public void m_280273_(GuiGraphics graphics) {
        // This is one flat fill, whereas Minecraft draws a vertical gradient when a level is
        // loaded and a dirt background otherwise.
        graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }
}
