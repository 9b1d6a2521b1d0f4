/*
 * Cancels farmland trampling in two cases: when ModEvents holds the position in any player's
 * protected set, or when the trampler is a player whose boots carry Light Footed. The first test
 * ignores the entity type, so any entity is stopped on tracked farmland. The second also covers
 * positions that were never scanned.
 */
package com.ixvavan.gardenfarming.event;

import com.ixvavan.gardenfarming.enchantment.ModEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FarmlandProtectionEvent {
    
    @SubscribeEvent
    public static void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        BlockPos pos = event.getPos();
        Entity entity = event.getEntity();
        
        // This is checked before the entity type so that protection holds whatever triggered the
        // event, and it returns at once because the boots check cannot change the outcome.
        if (ModEvents.isFarmlandProtected(pos)) {
            event.setCanceled(true);
            return;
        }
        
        if (entity instanceof Player player) {
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            if (!boots.m_41619_()) {
                int lightFootedLevel = EnchantmentHelper.m_44843_(ModEnchantments.LIGHT_FOOTED.get(), boots);
                // Any Light Footed level above zero is enough to cancel.
                if (lightFootedLevel > 0) {
                    event.setCanceled(true);
                }
            }
        }
    }
}
