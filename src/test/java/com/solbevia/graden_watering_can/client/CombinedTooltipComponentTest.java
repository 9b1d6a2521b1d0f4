/*
 * Draws a combined tooltip with 6-pixel characters and checks its drawings and size. Water comes
 * first as an icon, gauge and label, followed by a count label for each part, each 22 pixels below
 * the last.
 */
package com.solbevia.graden_watering_can.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ixvavan.gardenfarming.HostTest;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class CombinedTooltipComponentTest extends HostTest {

    @Test
    void drawsWaterThenEachPartWithACountAndMeasuresThem() {
        Font font = new Font();
        CombinedTooltipComponent all = new CombinedTooltipComponent(250, 1000, 3, 2);
        GuiGraphics graphics = new GuiGraphics();
        all.m_183452_(font, 10, 20, graphics);
        // Height is 18 + 2 × 22 = 62. Width is the label's 124 offset plus 13 characters × 6,
        // which gives 202.
        assertEquals(List.of(62, 202), List.of(all.m_142103_(), all.m_142069_(font)));
        // A black frame surrounds a 100-wide grey bar at x + 20, and 250 of 1000 ml fills 25 of
        // it.
        assertEquals(List.of("item 1 minecraft:water_bucket at 10,20", "fill 29,22 to 131,34 #ff000000", "fill 30,23 to 130,33 #ff555555",
                "fill 30,23 to 55,33 #ff3f76e4", "text (250/1000 ml) at 134,25 #ffffff",
                "item 1 minecraft:bone_meal at 10,40", "text 3 at 30,46 #ffffff", "text 2 at 30,68 #ffffff"), graphics.drawn);

        CombinedTooltipComponent waterOnly = new CombinedTooltipComponent(0, 1000, 0, 0);
        graphics.drawn.clear();
        waterOnly.m_183452_(font, 0, 0, graphics);
        // With no parts the height is 18, and the 11-character label gives 124 + 66 = 190.
        assertEquals(List.of(18, 190), List.of(waterOnly.m_142103_(), waterOnly.m_142069_(font)));
        assertEquals(4, graphics.drawn.size());
    }
}
