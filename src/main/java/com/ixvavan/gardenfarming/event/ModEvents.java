/*
 * Tracks, per player UUID, the farmland positions around players wearing Light Footed boots, so
 * that FarmlandProtectionEvent can cancel trampling there. On each server-side living tick of a
 * player, it either rescans a 5x5 area around them, recording farmland and raising its moisture to
 * 7, or drops that player's whole set once the boots lose the enchantment. When game time is a
 * multiple of 100, positions no longer holding the tracked block are pruned and empty sets are
 * removed. The map is static and shared by every player and level.
 */
package com.ixvavan.gardenfarming.event;

import com.ixvavan.gardenfarming.enchantment.ModEnchantments;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModEvents {
    
    /**
     * A position counts as protected while it is in any player's set, so farmland scanned by two
     * players stays protected until both sets lose it.
     */
    private static final Map<UUID, Set<BlockPos>> playerProtectedFarmland = new HashMap<>();
    
    @SubscribeEvent
    public static void onPlayerTick(LivingEvent.LivingTickEvent event) {
        // Non-player entities are skipped, as is the side where the level's f_46443_ flag is true.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;
        
        UUID playerId = player.m_20148_();
        
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        boolean hasLightFooted = !boots.m_41619_() && 
            EnchantmentHelper.m_44843_(ModEnchantments.LIGHT_FOOTED.get(), boots) > 0;
        
        if (hasLightFooted) {
            protectFarmlandFromTrampling(player);
        } else {
            // Losing the enchantment clears all of this player's protection at once, including
            // positions recorded far from where they now stand.
            removePlayerFarmlandProtection(playerId);
        }
        
        // For example, game time 1200 triggers cleanup and 1201 does not; the stored positions are
        // checked against this player's level only.
        if (player.m_9236_().m_46467_() % 100 == 0) {
            cleanupExpiredProtections(player.m_9236_());
        }
    }
    
    private static void protectFarmlandFromTrampling(Player player) {
        UUID playerId = player.m_20148_();
        BlockPos playerPos = player.m_20097_();
        
        // The set is created on first use and then reused, so positions build up as the player
        // walks, until cleanup or boot removal removes them.
        Set<BlockPos> protectedPositions = playerProtectedFarmland.computeIfAbsent(playerId, k -> new HashSet<>());
        
        // Scan the 5x5 area of the block the player stands on
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // The scan stays at the y of m_20097_, covering 25 positions from -2 to +2 in x
                // and z.
                BlockPos checkPos = playerPos.m_7918_(x, 0, z);
                BlockState checkState = player.m_9236_().m_8055_(checkPos);
                
                if (checkState.m_60713_(Blocks.f_50093_) && checkState.m_60734_() instanceof FarmBlock) {
                    // The position is added before the moisture test, so farmland that is already
                    // moist is protected too.
                    protectedPositions.add(checkPos.m_7949_());
                    
                    // Keep protected farmland fully moist
                    if (checkState.m_61143_(FarmBlock.f_53243_) < 7) {
                        // The write happens only below 7, so already-full farmland gets no block
                        // update each tick; flag 3 updates neighbours and sends the change to
                        // clients.
                        player.m_9236_().m_7731_(checkPos, 
                            checkState.m_61124_(FarmBlock.f_53243_, 7), 3);
                    }
                }
            }
        }
    }
    
    private static void removePlayerFarmlandProtection(UUID playerId) {
        playerProtectedFarmland.remove(playerId);
    }
    
    private static void cleanupExpiredProtections(Level level) {
        // Stale positions are pruned first and empty entries are dropped second, so no player is
        // left in the map with an empty set after cleanup.
        playerProtectedFarmland.values().forEach(protectedPositions -> {
            protectedPositions.removeIf(pos -> {
                return !level.m_8055_(pos).m_60713_(Blocks.f_50093_);
            });
        });
        
        playerProtectedFarmland.entrySet().removeIf(entry -> entry.getValue().isEmpty());
    }
    
    /**
     * This is a linear scan over every player's set, and BlockPos equality means the coordinates
     * alone decide a match.
     */
    public static boolean isFarmlandProtected(BlockPos pos) {
        return playerProtectedFarmland.values().stream()
            .anyMatch(protectedPositions -> protectedPositions.contains(pos));
    }
    
    /**
     * This removes pos from every set but leaves any emptied set in the map until the next
     * cleanup.
     */
    public static void removeFarmlandProtection(BlockPos pos) {
        playerProtectedFarmland.values().forEach(protectedPositions -> {
            protectedPositions.remove(pos);
        });
    }
}
