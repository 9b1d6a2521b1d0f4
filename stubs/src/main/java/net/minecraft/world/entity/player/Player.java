// Stand-in for Minecraft's Player: sounds it plays are kept in its level.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public boolean creative;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        m_9236_().sounds.add(sound);
    }

    @Override
    public float m_20192_() {
        // Fixed here; Minecraft's eye height drops while crouching or swimming.
        return 1.62F;
    }
}
