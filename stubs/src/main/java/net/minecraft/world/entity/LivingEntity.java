// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public void m_5810_() {
        useItem = ItemStack.f_41583_;
    }

    public boolean isUsingItem() {
        return !useItem.m_41619_();
    }

    // one game tick of holding the use key: the item in use gets onUseTick with the ticks remaining
    public void tickUsingItem() {
        if (isUsingItem()) {
            useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining--);
        }
    }

    /**
     * Does nothing here, while Minecraft plays the arm swing.
     */
    public void m_21190_(InteractionHand hand) {
    }

    /**
     * Does nothing here, while Minecraft shows the item-break effect to watching players.
     */
    public void m_21166_(EquipmentSlot slot) {
    }
}
