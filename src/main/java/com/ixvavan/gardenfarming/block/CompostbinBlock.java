/*
 * Defines the compost bin block. It draws from its model and creates a CompostbinBlockEntity at
 * its position. Through a ticker that matches only the compost-bin entity type, it hands that
 * entity's static tick to the level. When a player uses it on the server side, it opens the
 * entity's menu screen, and it has the entity drop its contents once a different block replaces
 * it.
 */
package com.ixvavan.gardenfarming.block;

import com.ixvavan.gardenfarming.block.entity.CompostbinBlockEntity;
import com.ixvavan.gardenfarming.block.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class CompostbinBlock extends BaseEntityBlock {

    public CompostbinBlock(Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible render shape, so without this override the
        // block would not be drawn at all.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CompostbinBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is built only when the requested type is the compost-bin type, so other
        // entity types get no tick from this block.
        return m_152132_(type, ModBlockEntities.COMPOSTBIN.get(), CompostbinBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof CompostbinBlockEntity blockEntity) {
            NetworkHooks.openScreen(serverPlayer, blockEntity, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Minecraft also runs this method when only the state of the same block changes, and this
        // check keeps the bin's contents from dropping then.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof CompostbinBlockEntity blockEntity) {
            blockEntity.drops();
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
